// Stands in for Sentry's AutoClosableReentrantLock under its obfuscated name (a_2): a() acquires the
// lock and gives what releases it.
package io.sentry.util

import java.util.concurrent.locks.ReentrantLock

/** A reentrant lock held for the scope of a use { } block. */
class a_2 {
    private val lock = ReentrantLock()

    /** Acquires the lock; closing the result releases it. */
    fun a(): io.sentry.q_2 {
        lock.lock()
        return io.sentry.q_2 { lock.unlock() }
    }
}
