// Stands in for androidx.fragment.app.DialogFragment under its obfuscated name and members:
// l() = onCreateDialog, d0 = mCancelable, i0 = mDialog, o(fm, tag) = show. It hands on to the real DialogFragment.
// (Kotlin, not Java: Java sources that extend library classes unpacked into target/classes break Kotlin's analysis.)
package androidx.fragment.app

import android.app.Dialog
import android.os.Bundle

/** A DialogFragment whose subclasses build their dialog in l(). */
abstract class r_2 : DialogFragment() {
    /** Cleared by a subclass to make the fragment non-cancelable. */
    @JvmField
    var d0: Boolean = true

    /** The dialog this fragment already holds, if any. */
    @JvmField
    var i0: Dialog? = null

    /** Builds the dialog (onCreateDialog). */
    abstract fun l(): Dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        i0 = dialog
        val built = l()
        if (!d0) isCancelable = false
        return built
    }

    /** Shows the dialog (show). */
    fun o(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }
}
