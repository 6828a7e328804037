/*
 * Presents a persistent map's entries or keys as a Set. Size and membership query the map
 * directly, while iteration runs through a TrieIterator over eight TrieNodeIterator levels.
 */
package immutable.map

import kotlinx.collections.immutable.PersistentMap

/**
 * Read-only set view over a map: kind 0 exposes the entries, any other kind exposes the keys.
 */
@Suppress("EqualsOrHashCode")
internal class MapView<out E> internal constructor(
    private val map: PersistentMap<Any?, Any?>,
    val kind: Int,
) : AbstractSet<E>(), Set<E> {
    override val size: Int
        get() = map.size

    /**
     * One node iterator per trie level; kind 0 yields entries, every other kind yields keys.
     */
    override fun iterator(): Iterator<E> = TrieIterator(Array(8) { TrieNodeIterator<E>(if (kind == 0) 0 else 1) })

    override fun contains(element: @UnsafeVariance E): Boolean {
        return when (kind) {
            0 -> {
                if (element !is Map.Entry<*, *>) false else {
                    val key = element.key
                    val mappedValue = map[key]
                    // A non-null mapped value must equal the entry's value; a null lookup matches
                    // only when the entry's value is null and the key is present.
                    mappedValue?.let { it == element.value } ?: (element.value == null && map.containsKey(element.key))
                }
            }

            else -> {
                map.containsKey(element)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other !is Set<*> -> false
            // Equal sizes plus containsAll give mutual containment for sets.
            size != other.size -> false
            else -> containsAll(other)
        }
    }

    /**
     * Sums element hashes, as the Set contract requires.
     */
    override fun hashCode(): Int {
        return fold(0) { acc, e -> acc + e.hashCode() }
    }
}
