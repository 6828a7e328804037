// Stand-in for a Sentry Android lambda holding the options (R8-merged; X = the options), from its callers in CameraWrapper.kt.
package io.sentry.android.core;

/** Holds the Android options. */
public final class m_2 {
    public final SentryAndroidOptions X;

    public m_2(SentryAndroidOptions options) {
        X = options;
    }
}
