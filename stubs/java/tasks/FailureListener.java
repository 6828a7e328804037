// Stand-in for Play services' OnFailureListener (not served), from its callers in TaggedHolder.kt.
package tasks;

/** Told a task's failure. */
public interface FailureListener {
    void onFailure(Exception exception);
}
