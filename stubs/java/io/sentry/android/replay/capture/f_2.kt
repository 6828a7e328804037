// Stand-in for an R8-merged runnable of Sentry replay (obfuscated as io.sentry.android.replay.capture.f_2), from its
// callers in app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay.capture

/** Kind 12 works on [target] (unidentified): this stand-in has nothing of it to run. */
class f_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
    }
}
