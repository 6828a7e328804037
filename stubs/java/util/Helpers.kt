// Stands in for kotlin's lazy() and Sentry's ClassLoaderUtils under renamed names; they hand on to them.
package util

import lazyvalue.LazyValue
import lazyvalue.SyncLazyValue

/** Lazy values and class loaders. */
object Helpers {
    /** A synchronized lazy value computed by [initializer] on first use. */
    @JvmStatic
    fun createLazy(initializer: () -> Any?): LazyValue = SyncLazyValue(lazy(initializer))

    /** The given class loader, or the thread's context class loader when it is null. */
    @JvmStatic
    fun classLoaderOrDefault(classLoader: ClassLoader?): ClassLoader =
        classLoader ?: Thread.currentThread().contextClassLoader ?: ClassLoader.getSystemClassLoader()
}
