// Stands in for AlertDialog.Builder under the renamed names the code uses (dialogs.DialogBuilder and
// app.dialog.DialogBuilder are this one type): params = P, setButton = setPositiveButton,
// build()/create() = create(). It hands on to Material's MaterialAlertDialogBuilder.
package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Builds a Material alert dialog from its params. */
class DialogBuilder(private val context: Context) {
    val params = DialogParams()

    /** The positive button. */
    fun setButton(text: CharSequence, listener: DialogInterface.OnClickListener?): DialogBuilder {
        params.buttonText = text
        params.buttonListener = listener
        return this
    }

    fun build(): AlertDialog {
        // Material's builder gives the dialog the Material alert theme, unlike
        // AlertDialog.Builder.
        val builder = MaterialAlertDialogBuilder(context).setCancelable(params.cancelable)
        params.title?.let { builder.setTitle(it) }
        params.message?.let { builder.setMessage(it) }
        params.view?.let { builder.setView(it) }
        params.buttonText?.let { builder.setPositiveButton(it, params.buttonListener) }
        params.altButtonText?.let { builder.setNegativeButton(it, params.altButtonListener) }
        return builder.create()
    }

    fun create(): AlertDialog = build()
}
