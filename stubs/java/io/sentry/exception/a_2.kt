// Stand-in for Sentry's ExceptionMechanismException under its obfuscated name and fields, from its callers in TaggedHolder.kt.
package io.sentry.exception

import io.sentry.protocol.j_2

/** Wraps a throwable with its mechanism (X), the throwable (Y), its thread (Z) and the snapshot flag (a0). */
class a_2(
    @JvmField val X: j_2,
    @JvmField val Y: Throwable,
    @JvmField val Z: Thread,
    @JvmField val a0: Boolean
) : RuntimeException(Y)
