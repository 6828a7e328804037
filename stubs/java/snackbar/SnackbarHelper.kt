// Stands in for Material's Snackbar under the renamed name the code imports (snackbar., J4., app.ui.,
// app.snackbar., app.widget.SnackbarHelper are this one type): make(...) hands on to the real Snackbar;
// f(...) and g() are the obfuscated make and show.
package snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Makes Material snackbars. */
class SnackbarHelper private constructor(private val snackbar: Snackbar) {

    /** Shows the snackbar made by f. */
    fun g() {
        snackbar.show()
    }

    companion object {
        /** Snackbar.make: a snackbar on the view's nearest suitable parent. */
        @JvmStatic
        fun make(view: View, text: CharSequence?, duration: Int): Snackbar =
            Snackbar.make(view, text ?: "", duration)

        /** The obfuscated form of make; show it with g(). */
        @JvmStatic
        fun f(view: View, text: CharSequence?, duration: Int): SnackbarHelper =
            SnackbarHelper(make(view, text, duration))
    }
}
