/*
 * Handles the consent step for an Aadhaar number: stepType 0 confirms and any other value denies.
 * Confirming needs the consent checkbox ticked and then sends status CONFIRMED, while denying
 * sends DENIED at once. Both send the fragment's aadhaarNumber through initiateAadharView, and
 * both show a toast instead when the fragment has no auth token.
 */
package app.aadhaar

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import com.mirofen.R
import com.mirofen.models.ConfirmAadhaarwithOTPRequest

class AadhaarConsentListener(
    val fragment: ConfirmAadharFragment,
    private val stepType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (this.stepType != 0) {
            (this.fragment.binding!!.linkText as TextView).isEnabled = false
            this.fragment.loadingDialog.show()
            val authToken = fragment.authToken
            if (authToken != null) {
                val request = ConfirmAadhaarwithOTPRequest()
                request.aadhaar = fragment.aadhaarNumber
                request.status = "DENIED"
                fragment.getViewModel().initiateAadharView(authToken, request)
            } else {
                Toast.makeText(
                    fragment.requireContext(),
                    "Missing Auth Token",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (!(fragment.binding!!.checkBox as CheckBox).isChecked
        ) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.resources.getString(R.string.error_checkbox),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            (this.fragment.binding!!.confirmButton as Button).isEnabled = false
            val authToken = fragment.authToken
            if (authToken != null) {
                val request = ConfirmAadhaarwithOTPRequest()
                request.aadhaar = fragment.aadhaarNumber
                request.status = "CONFIRMED"
                fragment.getViewModel().initiateAadharView(authToken, request)
            } else {
                Toast.makeText(
                    fragment.requireContext(),
                    "Missing Auth Token",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
