// Stand-in for Play services' com.google.android.gms.tasks.Continuation (R8-renamed, not served), from its callers
// in CallbackDispatcher.kt.
package tasks;

/** Runs when a task completes and gives the next result. */
public interface TaskContinuation {
    Object onTaskResult(PendingTask task);
}
