/*
 * Submits the entered OTP through the activity's view model, with the cached public IP as signing
 * details.
 */
package app.loan

import com.mirofen.models.SubmitDocumentOTP
import com.mirofen.models.UserSigningDetails
import com.mirofen.ui.LoanAggrementActivity
import com.mirofen.utils.IpManager

class SubmitOtpTask(private val activity: LoanAggrementActivity, private val otp: String) {
    suspend fun run() {
        // Fetching comes first so the cache read below can find a value; an empty, null or
        // Unavailable read becomes N/A.
        IpManager.fetchAndCachePublicIp(activity)
        val ip = IpManager.getCachedPublicIp()
        val ipAddress = if (!ip.isNullOrEmpty() && ip != "Unavailable") ip else "N/A"
        val body = SubmitDocumentOTP(otp, UserSigningDetails(ipAddress))
        // Without an auth token nothing is sent.
        activity.authToken?.let { activity.viewModel.submitOTP(it, body) }
    }
}
