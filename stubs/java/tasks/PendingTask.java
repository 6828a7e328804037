// Stand-in for Play services' com.google.android.gms.tasks.Task (R8-renamed, not served), from its callers in CallbackDispatcher.kt.
package tasks;

/** A task that completes later. */
public abstract class PendingTask {
    /** Whether the task completed with a result. */
    public abstract boolean isSuccessful();

    /** The task's result (getResult). */
    public abstract Object getResult();

    /** The failure the task ended with, or null (getException). */
    public abstract Exception getError();
}
