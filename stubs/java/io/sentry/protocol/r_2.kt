// Stand-in for Sentry's SentryException under its obfuscated name and fields, from its callers in TaggedHolder.kt.
package io.sentry.protocol

/** One exception of an event: type (X), value (Y), module (Z), thread id (a0), stack trace (b0), mechanism (c0). */
class r_2 {
    @JvmField
    var X: String? = null

    @JvmField
    var Y: String? = null

    @JvmField
    var Z: String? = null

    @JvmField
    var a0: Long? = null

    @JvmField
    var b0: x_2? = null

    @JvmField
    var c0: j_2? = null
}
