// Stand-in for Play services' OnCompleteListener (R8-renamed, not served), from its callers in TypedWrapper.java (a supertype DispatchRunnable2.kt needs).
package tasks;

/** Told when a task completes. */
public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
