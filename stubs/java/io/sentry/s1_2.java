// Stand-in for Sentry's SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetFactory (R8-renamed; q = create, C = hasValidPath), from its callers in CameraWrapper.kt.
package io.sentry;

import internal.CachedEnvelopeTask;

/** Makes the task that sends a cache directory's envelopes. */
public interface s1_2 {
    CachedEnvelopeTask q(r1_2 scopes, f2_2 options);

    /** Whether a cache dir path is set; logs when not. */
    static boolean C(Q_2 logger, String dirPath) {
        if (dirPath == null || dirPath.isEmpty()) {
            logger.g(SentryLevel.INFO, "No cached dir path is defined in options.");
            return false;
        }
        return true;
    }
}
