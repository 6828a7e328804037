// Stands in for androidx.core.view.OnApplyWindowInsetsListener under its obfuscated name z1.t_2
// (K = onApplyWindowInsets).
package z1

import android.view.View

/** Told the window insets a view receives; returns the insets to pass on. */
fun interface t_2 {
    fun K(v: View, insets: u0_2): u0_2
}
