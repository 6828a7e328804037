/*
 * Handles the two PAN choices on PanVerificationFragment2: kind 0 disables the confirm button and
 * submits "CONFIRMED", any other kind disables the decline text and submits "DENIED", each showing
 * loadingDialog first.
 */
package app.aadhaar

import android.view.View
import android.widget.Button
import android.widget.TextView

class ConfirmActionListener(val fragment: PanVerificationFragment2, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (fragment.binding!!.confirmButton as Button).isEnabled = false
                fragment.loadingDialog.show()
                fragment.submitPanStatus("CONFIRMED")
            }
            else -> {
                (fragment.binding!!.declineText as TextView).isEnabled = false
                fragment.loadingDialog.show()
                fragment.submitPanStatus("DENIED")
            }
        }
    }
}
