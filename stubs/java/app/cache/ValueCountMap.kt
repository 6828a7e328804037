// Stands in for Compose runtime's MutableObjectIntMap under the renamed name app.cache.ValueCountMap
// (LambdaDispatcher kind 10: the reads of one observed scope).
package app.cache

/** Values read in a scope, each with the pass it was last read in. */
class ValueCountMap {
    @JvmField
    val counts = HashMap<Any?, Int>()
}
