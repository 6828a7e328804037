// Stands in for merged static helpers under a Play services name; d(a, b) is kotlin's coerceAtMost.
package com.google.android.gms.internal.measurement

/** Static helpers. */
object J1_2 {
    /** The smaller of [value] and [max]. */
    @JvmStatic
    fun d(value: Long, max: Long): Long = if (value > max) max else value
}
