// Stands in for the internals of AppCompat's SearchView under the obfuscated member names that R8 left
// in a watcher it merged into app.aadhaar.AmountWatcher (the real class keeps them private): Y0 user query,
// p0 query field, x() submit button, W0 voice enabled, P0 iconified, u0 go button, w0 voice button,
// t() close button, w() submit area, K0 query listener, X0 old query. No app screen has a SearchView.
package suggestions

import android.view.View
import android.widget.EditText

/** A search field's state as the merged watcher reads and updates it. */
class SearchView(val p0: EditText, val u0: View, val w0: View) {
    var Y0: CharSequence? = null
    var X0: CharSequence? = null
    var W0: Boolean = false
    var P0: Boolean = false
    var K0: Any? = null

    /** Shows the submit button when there is text (updateSubmitButton). */
    fun x(hasText: Boolean) {
        // Only text decides; AppCompat also checks focus and submit enablement.
        u0.visibility = if (hasText) View.VISIBLE else View.GONE
    }

    /** The close button follows the query (updateCloseButton); the stand-in has none. */
    fun t() {
    }

    /** The submit area follows the buttons (updateSubmitArea); the stand-in has none. */
    fun w() {
    }
}
