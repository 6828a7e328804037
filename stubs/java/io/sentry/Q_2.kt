// Stands in for Sentry's ILogger under its obfuscated name (g = log, m = log with a throwable).
package io.sentry

/** Sentry's SDK logger. */
interface Q_2 {
    fun g(level: SentryLevel, message: String, vararg args: Any?)

    fun m(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?)
}
