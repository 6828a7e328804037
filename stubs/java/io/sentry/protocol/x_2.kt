// Stands in for Sentry's SentryStackTrace under its obfuscated name and fields (Z = snapshot).
package io.sentry.protocol

/** A thread's stack frames. */
class x_2(@JvmField val frames: List<*>?) {
    @JvmField
    var Z: Boolean? = null
}
