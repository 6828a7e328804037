// Stand-in for io.sentry.SpanFinishedCallback under its R8 name (execute renamed c), from its callers in
// CallbackDispatcher.kt.
package io.sentry;

public interface s2_2 {
    void c(q2_2 span);
}
