// Stands in for RecyclerView's ViewBoundsCheck.BoundFlags (package-private in androidx.recyclerview)
// under the renamed name app.layout.BoundFlags: whether a child's bounds relate to the parent's as
// the flags ask, as RecyclerView computes it.
package app.layout

/** A child's and its parent's start and end, and the relations [flags] asks for. */
class BoundFlags {
    @JvmField
    var flags = 0
    @JvmField
    var parentStart = 0
    @JvmField
    var parentEnd = 0
    @JvmField
    var childStart = 0
    @JvmField
    var childEnd = 0

    private fun compare(x: Int, y: Int): Int = if (x > y) 1 else if (x == y) 2 else 4

    /** Whether every relation the flags name holds. */
    fun boundsMatch(): Boolean {
        val pairs = intArrayOf(compare(childStart, parentStart), compare(childStart, parentEnd),
            compare(childEnd, parentStart), compare(childEnd, parentEnd))
        for (i in pairs.indices) {
            val shift = i * 4
            if (flags and (7 shl shift) != 0 && flags and (pairs[i] shl shift) == 0) {
                return false
            }
        }
        return true
    }
}
