// Stand-in for com.google.android.gms.tasks.OnCanceledListener (renamed), from its callers in CompatUtils.kt.
package tasks;

public interface CancelListener {
    void onCanceled();
}
