// Stand-in for Sentry replay's RootViewsSpy (obfuscated as io.sentry.android.replay.r_2), from its callers in
// app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay

import java.util.concurrent.atomic.AtomicBoolean

/** Watches the window manager's root views; [X] is set once it is closed. */
class r_2 {
    @JvmField
    val X: AtomicBoolean = AtomicBoolean(false)
}
