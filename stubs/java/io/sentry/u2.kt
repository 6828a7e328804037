// Stand-in for io.sentry.SpanStatus under its obfuscated name u2, from its callers in app/tasks2/RetryAction.kt.
package io.sentry

/** The real SpanStatus. */
typealias u2 = SpanStatus
