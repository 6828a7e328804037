/*
 * Shows a dialog built from the blocked-callback layout that the user cannot cancel; its submit
 * button is handled by ClickHandler kind 5, with this fragment as the target.
 */
package app.aadhaar

import dialogs.DialogParams
import dialogs.DialogBuilder
import app.listeners.ClickHandler
import functions.NoArgFunction as ActionCallback
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.Button
import androidx.fragment.app.r_2
import com.mirofen.R

class BlockingDialogFragment : r_2() {

    var dialogBinding : ActionCallback?=null

    override fun l(): Dialog {

        val customView =
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_callback_blocked, null)
        val btnContinue = customView.findViewById<Button>(R.id.callbackSubmitButton)
        btnContinue.setOnClickListener(ClickHandler(5, this))
        d0 = false
        i0?.setCancelable(false)

        // The builder parameters also mark the dialog non-cancelable, matching the flags set just
        // above, and the dialog shows the inflated custom view.
        return DialogBuilder(requireContext()).apply {
            val dialogParams = params
            dialogParams.view = customView
            dialogParams.cancelable = false
        }.create()


    }


}
