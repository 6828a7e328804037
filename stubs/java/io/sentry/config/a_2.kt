// Stands in for merged static helpers under a Sentry name; s is Objects.requireNonNull.
package io.sentry.config

/** Static helpers. */
object a_2 {
    /** [value], or NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> s(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
