// Stand-in for Sentry replay's ReplayFrame (sentry-android-replay is not served; obfuscated members), from its
// callers in app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay

import java.io.File

/** One recorded screenshot: [a] its file, [b] its time in milliseconds. */
class ReplayFrame(@JvmField val a: File, @JvmField val b: Long)
