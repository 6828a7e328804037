// Stand-in for Sentry's SentryRandom and its Random (obfuscated; not in the served Sentry 7.14), from its callers in
// CompatUtils.kt: a() = current(), b = nextBytes.
package io.sentry.util

/** A per-thread random source. */
class i_2 : java.util.Random() {
    /** Fills the array with random bytes. */
    fun b(bytes: ByteArray) {
        nextBytes(bytes)
    }

    companion object {
        private val current = ThreadLocal.withInitial { i_2() }

        /** This thread's random source. */
        @JvmStatic
        fun a(): i_2 = current.get()!!
    }
}
