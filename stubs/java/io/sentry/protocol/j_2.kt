// Stand-in for Sentry's Mechanism under its obfuscated name and fields, from its callers in TaggedHolder.kt.
package io.sentry.protocol

/** How an exception was caught: type (X), handled (a0), exception id (e0), parent id (f0). */
class j_2 {
    @JvmField
    var X: String? = null

    @JvmField
    var a0: Boolean? = null

    @JvmField
    var e0: Int? = null

    @JvmField
    var f0: Int? = null
}
