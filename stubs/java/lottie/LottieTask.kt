// Stand-in for Lottie's LottieTask (renamed lottie.LottieTask; the fields used are private in the served
// Lottie), from its callers in app/tasks3/DispatchRunnable.kt.
package lottie

import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieResult

/** A Lottie load: its result once set, and the listeners of its success and failure. */
class LottieTask<T> {
    @Volatile
    @JvmField
    var result: LottieResult<T>? = null

    @JvmField
    val successListeners: MutableSet<LottieListener<T>> = LinkedHashSet()

    @JvmField
    val failureListeners: MutableSet<LottieListener<Throwable>> = LinkedHashSet()
}
