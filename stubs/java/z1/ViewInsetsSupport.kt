// Stands in for ViewCompat.setOnApplyWindowInsetsListener (androidx.core) under the renamed name the
// code calls, z1.ViewInsetsSupport.setInsetsListener, taking the obfuscated listener z1.t_2.
package z1

import android.view.View
import androidx.core.view.ViewCompat

/** Window-insets listeners of views. */
object ViewInsetsSupport {
    /** Hands the view's insets to the listener, wrapped as z1.u0_2, and passes on what it returns. */
    @JvmStatic
    fun setInsetsListener(view: View, listener: t_2) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> listener.K(v, u0_2(insets)).compat }
    }
}
