// Stand-in for io.sentry.Span under its R8 name, from its callers in CallbackDispatcher.kt.
package io.sentry;

public class q2_2 {
    /** Whether the span is finished. */
    public boolean g;
    /** Its finish date, null until set. */
    public Object b;
}
