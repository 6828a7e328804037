// Stands in for kotlin.collections.listOf(element) (kotlin stdlib), which R8 merged into a class the
// code calls J2.ApiMapper.
package J2

/** Lists. */
object ApiMapper {
    /** A read-only list of the one element. */
    @JvmStatic
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}
