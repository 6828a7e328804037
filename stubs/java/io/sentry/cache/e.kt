// Stand-in for Sentry's PersistingScopeObserver (obfuscated as io.sentry.cache.e; d is store), from its callers in
// app/callbacks/DeferredRunnable.kt.
package io.sentry.cache

/** Keeps the scope's values by the cache file each would be stored in. */
class e {
    @JvmField
    val stored: MutableMap<String, Any> = HashMap()

    /** store(entity, fileName). */
    fun d(entity: Any, fileName: String) {
        // Kept only in memory here; Sentry's observer writes each value to its cache file.
        synchronized(stored) {
            stored[fileName] = entity
        }
    }
}
