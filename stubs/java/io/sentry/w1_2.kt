// Stands in for io.sentry.Sentry under its obfuscated name: a(throwable, callback) = captureException.
// It hands on to the real Sentry.
package io.sentry

/** Sentry's static entry points, obfuscated. */
object w1_2 {
    @JvmStatic
    fun a(throwable: Throwable, callback: ScopeCallback): io.sentry.protocol.SentryId =
        Sentry.captureException(throwable, callback)
}
