// Stand-in for Sentry Android's SentryGestureListener under its R8 name, from its callers in CallbackDispatcher.kt.
package io.sentry.android.core.internal.gestures;

public class f_2 {
}
