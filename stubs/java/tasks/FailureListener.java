// Stand-in for com.google.android.gms.tasks.OnFailureListener (renamed), from its callers in CompatUtils.kt.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
