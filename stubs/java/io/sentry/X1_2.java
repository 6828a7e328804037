// Stand-in for io.sentry.SentryOptions.BeforeSendCallback under its obfuscated name io.sentry.X1_2 (execute = c), from its callers in InsetsListener.kt.
package io.sentry;

/** Sees each event before it is sent; c returns the event to send, or null to drop it. */
public interface X1_2 extends SentryOptions.BeforeSendCallback {
    K1_2 c(K1_2 event, E_2 hint);

    @Override
    default SentryEvent execute(SentryEvent event, Hint hint) {
        K1_2 result = c(new K1_2(event), new E_2(hint));
        return result == null ? null : result.toEvent();
    }
}
