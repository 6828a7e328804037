// Stand-in for kotlinx.coroutines' CancellableContinuation (R8-renamed), from its callers in TypedWrapper.java.
package coroutines;

/** A suspended coroutine waiting for a result. */
public interface SuspendedContinuation {
    boolean cancel(Throwable cause);

    void resumeWith(Object result);
}
