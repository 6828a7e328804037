/*
 * Keeps insertion-ordered collections of keyed entries and closeables behind a shared lock;
 * addCloseable stores each new closeable unless the closed flag is already set.
 */
package app.closeable

import app.sync.SyncLock

class CloseableRegistry {

    val lock = SyncLock(15)

    val entries = LinkedHashMap<Any, Any>()

    val closeables = LinkedHashSet<AutoCloseable>()

    @Volatile
    var closed: Boolean = false

    fun addCloseable(closeable: AutoCloseable) {
        // once the registry is closed, new closeables are closed right away
        if (closed) {
            return closeQuietly(closeable)
        }
        synchronized(lock) {
            closeables += closeable
        }
    }

    companion object {

        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                // Any exception from close() is rethrown wrapped in a RuntimeException, so callers
                // of closeQuietly still see the failure.
                throw RuntimeException(e)
            }
        }
    }
}
