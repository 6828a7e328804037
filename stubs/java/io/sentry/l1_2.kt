// Stand-in for Sentry's Scope (obfuscated as l1_2; p0 its propagation context's trace and span ids), from its
// callers in app/callbacks/DeferredRunnable.kt.
package io.sentry

/** A scope with its propagation context [p0]: the trace id and the span id. */
class l1_2(@JvmField var p0: Pair<Any?, Any?>)
