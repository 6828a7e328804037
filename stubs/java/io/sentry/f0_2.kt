// Stand-in for io.sentry.ISpan under its obfuscated name (the span w1_2.d() returns: v startChild, y finish), from its callers in DispatchRunnable2.kt.
package io.sentry

/** A Sentry span. */
typealias f0_2 = w1_2.Span
