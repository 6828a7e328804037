// Stand-in for Sentry replay's WindowManagerSpy (obfuscated as io.sentry.android.replay.x_2), from its callers in
// app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay

import java.lang.reflect.Field

/** The platform's WindowManagerGlobal, read by reflection: [b] its instance, [c] its mViews field. */
object x_2 {
    private val windowManagerClass: Class<*>? by lazy {
        try {
            Class.forName("android.view.WindowManagerGlobal")
        } catch (t: Throwable) {
            null
        }
    }

    @JvmField
    val b: Lazy<Any?> = lazy {
        try {
            windowManagerClass?.getMethod("getInstance")?.invoke(null)
        } catch (t: Throwable) {
            null
        }
    }

    @JvmField
    val c: Lazy<Field?> = lazy {
        try {
            windowManagerClass?.getDeclaredField("mViews")?.apply { isAccessible = true }
        } catch (t: Throwable) {
            null
        }
    }
}
