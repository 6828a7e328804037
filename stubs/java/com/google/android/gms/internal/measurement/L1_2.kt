// Stands in for merged static helpers under a Play services name; h is CameraX's Logger.d.
package com.google.android.gms.internal.measurement

import android.util.Log

/** Static helpers. */
object L1_2 {
    /** Debug log. */
    @JvmStatic
    fun h(tag: String, message: String) {
        Log.d(tag, message)
    }
}
