// Stands in for kotlin.Lazy under a renamed name with its JVM getter getValue(); it hands on to kotlin's lazy().
package lazyvalue

/** A value computed once, on first use. */
class LazyValue private constructor(private val lazy: Lazy<Any?>) {

    fun getValue(): Any? = lazy.value

    fun isInitialized(): Boolean = lazy.isInitialized()

    companion object {
        @JvmStatic
        fun of(initializer: () -> Any?): LazyValue = LazyValue(lazy(initializer))
    }
}
