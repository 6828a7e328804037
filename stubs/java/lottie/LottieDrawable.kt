// Stand-in for Lottie's LottieDrawable (renamed lottie.LottieDrawable; the fields used are private in the served
// Lottie), from its callers in app/tasks3/DispatchRunnable.kt.
package lottie

import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.utils.LottieValueAnimator
import java.util.concurrent.Semaphore

/** A Lottie animation drawable: its progress lock, its composition layer and its animator. */
class LottieDrawable {
    @JvmField
    val setProgressDrawLock: Semaphore = Semaphore(1)

    @JvmField
    var compositionLayer: CompositionLayer? = null

    @JvmField
    val animator: LottieValueAnimator = LottieValueAnimator()
}
