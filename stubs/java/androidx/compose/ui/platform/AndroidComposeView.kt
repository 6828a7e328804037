// Stand-in for Compose UI's AndroidComposeView (Compose is not served; obfuscated members), from its callers
// in app/tasks3/DispatchRunnable.kt and app/ui/CameraWrapper.kt (which hands it to AutofillManager as the View it is).
package androidx.compose.ui.platform

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsOwner

/**
 * The view that hosts a composition: [t1] set while a hover exit is pending, [l1] the last motion
 * event, [semanticsOwner] its semantics tree.
 */
class AndroidComposeView(context: Context) : View(context) {
    @JvmField
    var t1: Boolean = false

    @JvmField
    var l1: MotionEvent? = null

    val semanticsOwner: SemanticsOwner = SemanticsOwner()

    /** dispatchHoverEvent(event): this stand-in holds no composition to take it. */
    fun B(event: MotionEvent): Boolean = false

    /** measureAndLayout(sendPointerUpdate): this stand-in holds no layout nodes to measure. */
    fun p(sendPointerUpdate: Boolean) {
    }
}
