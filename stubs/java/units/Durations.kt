// Stand-in for kotlin.time's DurationUnitKt.convertDurationUnit (internal to the stdlib), from its callers in
// CompatUtils.kt.
package units

import time.DurationUnit

object Durations {
    /** Converts a value between units, clamping on overflow as TimeUnit does. */
    @JvmStatic
    fun convert(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
}
