// Stand-in for the empty multibound Set<Boolean> that Dagger's graph gives Hilt's FragmentGetContextFix (R8-inlined), from its callers in app/dispatch/ApiMapper.kt.
package app.collect

/** A set that no longer changes. */
class FrozenSet private constructor(private val items: Set<Any?>) {
    /** The number of elements. */
    val count: Int
        get() = items.size

    fun isEmpty(): Boolean = items.isEmpty()

    operator fun iterator(): Iterator<Any?> = items.iterator()

    companion object {
        /** The empty set. */
        @JvmField
        val EMPTY = FrozenSet(emptySet())
    }
}
