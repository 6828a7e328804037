// Stand-in for Sentry replay's screenshot capture runnable (renamed support.CaptureRunnable; kind 17 of the
// merged app.callbacks.DeferredRunnable, which tasks3/DispatchRunnable.kt now names instead), from its callers there.
package support

import android.view.View
import android.view.Window
import io.sentry.android.replay.t_2

/** Captures [view] of [window] for [recorder]. */
class CaptureRunnable(
    private val recorder: t_2,
    private val window: Window,
    private val view: View,
    private val kind: Int
) : Runnable {
    /** This stand-in has no PixelCopy capture, so no screenshot is taken. */
    override fun run() {
    }
}
