// Stands in for androidx.collection's DELETED marker of the sparse arrays.
package collection

/** Marks a deleted slot. */
object SparseMarkers {
    @JvmField
    val DELETED = Any()
}
