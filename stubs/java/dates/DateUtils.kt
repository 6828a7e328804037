// Stand-in for io.sentry.DateUtils under the renamed dates.DateUtils, from its callers in app/tasks3/DispatchRunnable.kt;
// it hands on to the served DateUtils.
package dates

import java.util.Date

/** Sentry's date helpers. */
object DateUtils {
    /** getDateTime(timestamp): the ISO 8601 [timestamp] as a date. */
    @JvmStatic
    fun parseDate(timestamp: String): Date = io.sentry.DateUtils.getDateTime(timestamp)

    /** getDateTime(millis). */
    @JvmStatic
    fun dateFromMillis(millis: Long): Date = io.sentry.DateUtils.getDateTime(millis)
}
