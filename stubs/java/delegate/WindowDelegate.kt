// Stand-in for AppCompat's AppCompatDelegateImpl (its window, its action menu close), from its callers in TaggedHolder.kt.
package delegate

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

/** An activity's AppCompat delegate over its window. */
class WindowDelegate(@JvmField val window: Window) {
    /** Tells the window callback that the action menu's panel closed. */
    fun closeMenu(menu: MenuBuilder) {
        window.callback?.onPanelClosed(108, menu)
    }
}
