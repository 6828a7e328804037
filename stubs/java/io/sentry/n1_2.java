// Stand-in for io.sentry.ScopeCallback under its R8 name (run renamed d), from its callers in CallbackDispatcher.kt.
package io.sentry;

public interface n1_2 {
    void d(W_2 scope);
}
