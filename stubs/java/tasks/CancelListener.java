// Stand-in for Play services' OnCanceledListener (not served), from its callers in TaggedHolder.kt.
package tasks;

/** Told a task was cancelled. */
public interface CancelListener {
    void onCanceled();
}
