// Stands in for Material's MaterialAlertDialogBuilder under its obfuscated name: Z = P (the params,
// an m.d_2), d() = create(). It hands on to the real builder.
package D6

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import m.d_2

/** Builds a Material alert dialog from its params. */
class c_2(private val context: Context) {
    @JvmField
    val Z: Any = d_2()

    /** create(): the dialog with the params' view and cancelable flag. */
    fun d(): AlertDialog {
        val params = Z as d_2
        // Only the view and the cancelable flag reach the real builder.
        return MaterialAlertDialogBuilder(context)
            .setView(params.o)
            .setCancelable(params.k)
            .create()
    }
}
