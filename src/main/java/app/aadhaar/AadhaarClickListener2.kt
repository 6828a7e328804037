package app.aadhaar

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast
import com.mirofen.R
import com.mirofen.models.ConfirmAadharOTPRequest
import com.mirofen.utils.AppSupport.showProgressDialog

/**
 * Click handler shared by the resend and submit buttons; stepType 0 re-triggers the OTP, any other
 * value submits the six entered digits.
 */
class AadhaarClickListener2(
    private val fragment: AadhaarOtpFragment2,
    private val stepType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (stepType != 0) {
            // Concatenate OTP digits
            val otp = listOf(
                fragment.binding!!.digit1.text,
                fragment.binding!!.digit2.text,
                fragment.binding!!.digit3.text,
                fragment.binding!!.digit4.text,
                fragment.binding!!.digit5.text,
                fragment.binding!!.digit6.text
            )
                .joinToString("") { it.toString() }

            // Empty fields add nothing to the joined string, so any blank digit makes the length
            // fall short of aadhaarLength and only the toast is shown.
            if (otp.length != fragment.aadhaarLength) {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.enter_valid_otp),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                // Check internet connectivity
                val connectivityManager = fragment.requireContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetwork
                val capabilities = if (networkInfo != null) connectivityManager.getNetworkCapabilities(
                    networkInfo
                )
                else null
                // Both INTERNET and VALIDATED are required, so a network that is connected but has
                // not passed validation is treated as offline.
                if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                ) {
                    showProgressDialog(fragment.parentFragmentManager)
                    // With no auth token nothing is sent, yet the progress dialog already shown
                    // stays up until a response observer hides it.
                    fragment.authToken?.let {
                        fragment.getViewModel().initiateAadhar(
                            it, ConfirmAadharOTPRequest(
                                otp = otp
                            )
                        )
                    }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "No Internet Connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            // Retry OTP flow
            fragment.startCountdown()
            // The countdown restarts even when no token exists and no re-trigger request is made.
            fragment.authToken?.let {
                fragment.getViewModel().initiateAadhar(
                    it, ConfirmAadharOTPRequest(
                        status = "RE_TRIGGER"
                    )
                )
            }
        }
    }
}
