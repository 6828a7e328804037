// Stands in for io.sentry.Sentry under its obfuscated name: a(throwable, callback) = captureException,
// d() = getSpan (the span wrapped: v = startChild, y = finish).
// It hands on to the real Sentry.
package io.sentry

/** Sentry's static entry points, obfuscated. */
object w1_2 {
    @JvmStatic
    fun a(throwable: Throwable, callback: ScopeCallback): io.sentry.protocol.SentryId =
        Sentry.captureException(throwable, callback)

    /** The span running now, if any. */
    @JvmStatic
    fun d(): Span? = Sentry.getSpan()?.let { Span(it) }

    /** ISpan under its obfuscated members. */
    class Span(private val span: ISpan) {
        /** startChild(operation, description). */
        fun v(operation: String, description: String?): Span = Span(span.startChild(operation, description))

        /** finish(). */
        fun y() = span.finish()

        /** setStatus(status). */
        fun b(status: SpanStatus) {
            span.status = status
        }

        /** getStartDate(), compared by a (compareTo). */
        fun B(): StartDate = StartDate(span.startDate)

        /** getSpanContext(), with its span id as Y. */
        fun p(): Context = Context(span.spanContext.spanId)

        /** A span's start date. */
        class StartDate(val date: SentryDate) {
            fun a(other: StartDate): Int = date.compareTo(other.date)
        }

        /** A span's context. */
        class Context(@JvmField val Y: SpanId)
    }
}
