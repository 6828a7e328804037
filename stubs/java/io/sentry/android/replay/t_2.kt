// Stand-in for Sentry replay's ScreenshotRecorder (obfuscated as io.sentry.android.replay.t_2), from its callers in
// app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay

import android.graphics.Bitmap
import android.view.View
import com.mirofen.utils.TaggedHolder
import io.sentry.SentryOptions
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Records screenshots of a root view: [Y] the options, [Z] the main handler's holder, [b0] the
 * callback, [c0] the root view, [f0] the last screenshot, [i0] set when the content changed,
 * [j0] set while capturing, [k0] set once a first screenshot was taken.
 */
class t_2(
    @JvmField val Y: SentryOptions,
    @JvmField val Z: TaggedHolder,
    @JvmField val b0: ScreenshotRecorderCallback
) {
    @JvmField
    var c0: WeakReference<View>? = null

    @JvmField
    var f0: Bitmap? = null

    @JvmField
    val i0: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    val j0: AtomicBoolean = AtomicBoolean(true)

    @JvmField
    val k0: AtomicBoolean = AtomicBoolean(false)
}
