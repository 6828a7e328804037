// Stands in for androidx.core.view.SoftwareKeyboardControllerCompat under the renamed name
// h4.WindowInsetsControllerHelper: the window insets controllers (z1) are built with it.
package h4

import android.view.View

/** The keyboard controller of a window's decor view. */
class WindowInsetsControllerHelper(val view: View)
