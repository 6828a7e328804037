// Stand-in for io.sentry.IScope under its R8 name (withTransaction renamed y), from its callers in CallbackDispatcher.kt.
package io.sentry;

public interface W_2 {
    /** Runs the callback with the scope's transaction. */
    void y(Object callback);
}
