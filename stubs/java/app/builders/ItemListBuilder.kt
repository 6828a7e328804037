// Stand-in for Kotlin's ListBuilder (kotlin.collections.builders, internal), from its callers in app/dispatch/ApiMapper.kt.
package app.builders

/** A list under construction; once read-only it takes no more changes. */
class ItemListBuilder(initialCapacity: Int) {
    private val items = ArrayList<Any?>(initialCapacity)

    /** Set when the list is built. */
    @JvmField
    var isReadOnly: Boolean = false

    /** The number of elements. */
    val length: Int
        get() = items.size

    /** Throws when the list is read-only. */
    fun checkMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    companion object {
        /** The shared empty, read-only list. */
        @JvmField
        val EMPTY = ItemListBuilder(0).also { it.isReadOnly = true }
    }
}
