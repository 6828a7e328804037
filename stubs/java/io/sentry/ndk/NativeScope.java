// Stand-in for sentry-native-ndk's NativeScope (io.sentry.ndk, not among the served Sentry 7.14 libraries), from its
// callers in app/callbacks/DeferredRunnable.kt. There is no native Sentry library here, so nothing is set.
package io.sentry.ndk;

/** The native SDK's scope. */
public final class NativeScope {
    /** Sets a tag on the native scope: no native library is loaded, so it does nothing. */
    public static void nativeSetTag(String key, String value) {
    }
}
