// Stand-in for Play services' com.google.android.gms.tasks.OnSuccessListener (R8-renamed, not served), from its
// callers in CallbackDispatcher.kt.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
