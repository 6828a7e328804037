// Stand-in for com.google.android.gms.tasks.OnSuccessListener (renamed), from its callers in CompatUtils.kt.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
