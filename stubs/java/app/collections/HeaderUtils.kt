// Stand-in for renamed kotlin.collections helpers (MapsKt.toMap) merged with a one-time init hook.
package app.collections

/**
 * copyMap always returns a new LinkedHashMap, while Kotlin's toMap gives a shared empty map for no
 * entries and a singleton map for one.
 */
object HeaderUtils {
    /** One-time setup: nothing is left to set up here. */
    fun ensureInitialized() {}

    /** A copy of [map] in its iteration order. */
    fun copyMap(map: Map<*, *>): Map<Any?, Any?> = LinkedHashMap<Any?, Any?>(map)
}
