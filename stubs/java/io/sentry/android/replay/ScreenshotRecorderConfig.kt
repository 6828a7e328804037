// Stand-in for Sentry replay's ScreenshotRecorderConfig (not served; obfuscated members), from its callers in
// app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay

/** How screenshots are recorded: [a] width, [b] height, [c]/[d] scale, [e] frame rate, [f] bit rate. */
class ScreenshotRecorderConfig(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Float,
    @JvmField val d: Float,
    @JvmField val e: Int,
    @JvmField val f: Int
)
