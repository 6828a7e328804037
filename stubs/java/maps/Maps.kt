// Stand-in for Sentry's CollectionUtils unmodifiable copy of a map (renamed to a top-level function).
package maps

/** An unmodifiable copy of [map], or null. */
fun unmodifiableMap(map: Map<*, *>?): Map<*, *>? = map?.let { java.util.Collections.unmodifiableMap(LinkedHashMap(it)) }
