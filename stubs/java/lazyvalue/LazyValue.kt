// Stands in for kotlin.Lazy under a renamed name, read through its JVM getter getValue().
package lazyvalue

/** A value computed once, on first use. */
interface LazyValue {
    fun getValue(): Any?
}
