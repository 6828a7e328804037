/*
 * Handles taps on the loan agreement screen's OTP controls, choosing behavior by the action code
 * given at construction. Action 0 first checks the network and shows a snackbar when offline. It
 * then requests an OTP only while the action button shows the get-OTP label. Any other code
 * restarts the resend timer and requests an OTP with no connectivity check. Both request paths
 * show the loading dialog before calling the view model, and make the call only when authToken is
 * non-null.
 */
package app.loan

import com.mirofen.R
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.mirofen.ui.LoanAggrementActivity
import com.google.android.material.snackbar.Snackbar

class LoanAgreementClickListener(
    private val activity: LoanAggrementActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val capabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
                // Both capabilities are required: VALIDATED means the system confirmed internet
                // reachability, so a network that is connected but has no working upstream counts
                // as offline.
                val isConnected = capabilities != null &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

                if (!isConnected) {
                    val noInternetMessage = activity.resources.getString(R.string.no_internet_connection)
                    Snackbar.make(activity.binding.root, noInternetMessage, Snackbar.LENGTH_SHORT).show()
                    return
                }
                // Comparing the button text with the string resource limits the request to the
                // get-OTP state; with any other label the tap does nothing.
                if (activity.binding.btnAction.text == activity.resources.getString(R.string.get_otp)) {
                    activity.loadingDialog.show()
                    activity.authToken?.let { activity.viewModel.generateOTP(it) }
                }
                return
            }

            else -> {
                activity.startResendTimer()
                activity.loadingDialog.show()
                activity.authToken?.let { activity.viewModel.generateOTP(it) }

            }
        }
    }
}
