// Stand-in for Play services' OnSuccessListener (not served), from its callers in TaggedHolder.kt.
package tasks;

/** Told a task's result. */
public interface SuccessListener {
    void onSuccess(Object result);
}
