// Stands in for Play services measurement internals (an event interceptor; not served); no app job reaches them.
package measurement

import android.os.Bundle

/** Sees each measurement event. */
interface EventInterceptor {
    fun interceptEvent(origin: String, name: String, params: Bundle, timestampMillis: Long)
}
