// Stand-in for Sentry's SpanContext (obfuscated as r2_2; f0 its origin), from its callers in
// app/callbacks/DeferredRunnable.kt.
package io.sentry

import io.sentry.protocol.s_2

/** A span's trace id, span id, operation and parent span id. */
class r2_2(
    @JvmField val traceId: s_2,
    @JvmField val spanId: SpanId,
    @JvmField val operation: String,
    @JvmField val parentSpanId: SpanId?
) {
    /** The span's origin. */
    @JvmField
    var f0: String? = null
}
