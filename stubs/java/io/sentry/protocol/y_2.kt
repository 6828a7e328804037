// Stands in for Sentry's SentryThread under its obfuscated name and fields.
package io.sentry.protocol

/** One thread of an event: X id, Y priority, Z name, a0 state, b0 crashed, d0 daemon, f0 stack trace. */
class y_2 {
    @JvmField var X: Long? = null
    @JvmField var Y: Int? = null
    @JvmField var Z: String? = null
    @JvmField var a0: String? = null
    @JvmField var b0: Boolean? = null
    @JvmField var d0: Boolean? = null
    @JvmField var f0: x_2? = null
}
