// Stand-in for kotlinx.coroutines' CompletableDeferred (renamed jobs.Target), from its callers in app/core/CallbackDispatcher.java.
package jobs;

public interface Target {
    /** Completes with the value; true if this call completed it. */
    boolean complete(Object value);
}
