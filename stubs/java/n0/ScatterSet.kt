// Stand-in for androidx.collection's MutableScatterSet (obfuscated members), from its callers in app/tasks2/RetryAction.kt.
package n0

/**
 * An open-addressed set: [b] its slots, [a] its metadata words (one byte a slot, high bit set for an
 * empty slot, the last word a sentinel).
 */
class ScatterSet {
    @JvmField
    var b: Array<Any?> = arrayOfNulls(0)

    @JvmField
    var a: LongArray = longArrayOf(EMPTY_GROUP, EMPTY_GROUP)

    /** clear(): every slot emptied. */
    fun d() {
        b.fill(null)
        a.fill(EMPTY_GROUP)
    }

    private companion object {
        /** Eight empty slots (0x80 each). */
        const val EMPTY_GROUP: Long = -0x7f7f7f7f7f7f7f80L
    }
}
