// Stand-in for kotlin.time.DurationUnit (renamed; its timeUnit is internal to the stdlib), from its callers in
// CompatUtils.kt.
package time

import java.util.concurrent.TimeUnit

/** A duration unit, smallest first, over its java.util.concurrent unit. */
enum class DurationUnit(val timeUnit: TimeUnit) {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS),
}
