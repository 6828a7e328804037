// Stand-in for Play services' OnCompleteListener (R8-renamed), from its callers in TypedWrapper.java.
package tasks;

/** Told when a task completes, however it ended. */
public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
