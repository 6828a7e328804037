// Stand-in for Play services' com.google.android.gms.tasks.Task (R8-renamed, not served), from its callers in CallbackDispatcher.kt.
package tasks;

/** A task that completes later. */
public abstract class PendingTask {
    /** Whether the task completed with a result. */
    public abstract boolean isSuccessful();
}
