// Stands in for androidx.collection.LongSparseArray with its internal fields (values, garbage); no app job reaches them.
package collection

/** Values by long keys, deleted slots marked and compacted later. */
class LongKeyedArray(initial: Any?) {
    @JvmField var keys = LongArray(0)
    @JvmField var values = arrayOfNulls<Any?>(0)
    @JvmField var garbage = false
    private var count = 0

    /**
     * Always 0 here; androidx compacts deleted slots, then counts entries.
     */
    fun size(): Int = count

    fun valueAt(index: Int): Any? = values[index]
}
