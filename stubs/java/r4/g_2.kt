// Stands in for Material's BottomSheetDialogFragment under its obfuscated name and members:
// l() = onCreateDialog, c0 = mTheme. It hands on to the real fragment.
package r4

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet fragment whose subclasses build their dialog in l(). */
abstract class g_2 : BottomSheetDialogFragment() {
    /** The fragment's theme, read when the dialog is built. */
    @JvmField
    var c0: Int = 0

    /** Builds the dialog (onCreateDialog). */
    abstract fun l(): Dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        c0 = theme
        return l()
    }
}
