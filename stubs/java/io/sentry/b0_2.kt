// Stands in for Sentry's ISentryExecutorService under its obfuscated name (b0_2): k = schedule,
// d = close, isClosed, submit.
package io.sentry

import java.util.concurrent.Future

/** An executor service of Sentry's. */
interface b0_2 {
    fun k(runnable: Runnable, delayMillis: Long): Future<*>

    fun d(timeout: Long)

    fun isClosed(): Boolean

    fun submit(runnable: Runnable): Future<*>
}
