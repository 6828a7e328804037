// Stand-in for Sentry replay's WindowRecorder (obfuscated as io.sentry.android.replay.z_2), from its callers in
// app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay

/** Drives the screenshot recorder [e0], once there is one. */
class z_2 {
    @JvmField
    var e0: t_2? = null
}
