/*
 * Handles a click on the CKYC activity, and kind decides what the click does. Kind 0 first checks
 * for a validated internet connection. If it finds one, it requests an OTP only while the verify
 * button still shows the verify label. Any other kind restarts the resend timer and requests an
 * OTP with no connectivity check. Both paths show the activity's loading dialog before calling
 * generateOTP, and they make no request when xccAuthToken is null.
 */
package app.loan

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.mirofen.R
import com.mirofen.ui.ActivityCKYC
import com.google.android.material.snackbar.Snackbar

internal class CkycClickListener(
    private val activity: ActivityCKYC,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Check internet connectivity
                val isOnline: Boolean = run {
                    val connectivityManager =
                        activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    if (network == null) false
                    else {
                        val capabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        // The device counts as online only if the active network reports both
                        // INTERNET and VALIDATED, so an active network that has not been validated
                        // still leads to the snackbar and an early return.
                        capabilities != null &&
                                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    }
                }
                if (!isOnline) {
                    val msg =
                        activity.resources.getString(R.string.check_internet)
                    val snackbar =
                        Snackbar.make(activity.binding.root, msg, Snackbar.LENGTH_SHORT)
                    snackbar.show()
                    return
                }

                // Comparing the button text with the verify string means a click does nothing once
                // the button shows any other label.
                if (activity.binding.btnVerify.text == activity.resources.getString(R.string.verify)) {
                    activity.loadingDialog.show()
                    activity.xccAuthToken?.let { act -> activity.viewModel.generateOTP(act) }
                }
            }

            else -> {
                // Unlike kind 0, this path has no connectivity or label check, and the timer
                // starts before the OTP request.
                activity.startResendTimer()
                activity.loadingDialog.show()
                activity.xccAuthToken?.let { act -> activity.viewModel.generateOTP(act) }
            }
        }
    }
}
