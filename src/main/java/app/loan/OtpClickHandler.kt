/*
 * Click listener for the OTP screen whose behaviour is fixed by the action given at construction.
 * The resend and submit paths both check that the active network has validated internet access
 * before handing a request to the activity's view model, and they return with a snackbar when it
 * does not. The resend path also subscribes a lazily created observer that wraps an
 * OtpResultHandler with action 1, so the resend response reaches that handler. The submit path
 * builds the OTP from four input fields, checks its length, and sends it with device details
 * serialized to JSON; it does not observe the response itself.
 */
package app.loan

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import app.aadhaar.FunctionObserverAdapter
import com.mirofen.R
import com.mirofen.models.DeviceDetails
import com.mirofen.models.MobileNumberRequest
import com.mirofen.models.SubmitOTPRequest
import com.mirofen.ui.OTPActivity
import com.google.gson.Gson

// action 0 resends the OTP, 1 submits the entered OTP, anything else closes the screen
class OtpClickHandler(
    @JvmField val host: OTPActivity,
    @JvmField val action: Int,
) : View.OnClickListener {
    /**
     * Created on the first resend click and kept for the life of this handler, so each click
     * passes the same instance to observe.
     */
    private val resendObserver by lazy {
        FunctionObserverAdapter(25, OtpResultHandler(host, 1))
    }

    override fun onClick(view: View) {
        val activity = host
        when (action) {
            0 -> {
                // The timer starts before the connectivity check, so it runs even when the offline
                // branch returns early.
                activity.startResendTimer()
                val request = MobileNumberRequest(
                    activity.mobileNumber,
                    "+91"
                )
                val connectivity =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val active = connectivity.activeNetwork
                // True only when a network is active, its capabilities are known and it has both
                // INTERNET and VALIDATED; missing capabilities give null, and null == true is
                // false.
                val online =
                    active != null && connectivity.getNetworkCapabilities(active)?.let { caps ->
                        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    } == true
                if (!online) {
                    activity.showSnackbar("No Internet Connection!")
                    return
                }
                activity.viewModel.resendOTP(request)
                // The same observer instance is reused, so repeated resend clicks register it only
                // once with the activity as owner.
                activity.viewModel.resendOtpResponse.observe(
                    activity,
                    resendObserver
                )
            }

            1 -> {
                val binding = activity.binding
                // The leading empty string makes this a String concatenation of the four field
                // texts; an empty field adds nothing, so "1", "2", "" and "4" give "124", which
                // has length 3 and is rejected when otpLength is 4.
                val otp = "" +
                    binding.otp1.text +
                    binding.otp2.text +
                    binding.otp3.text +
                    binding.otp4.text
                if (otp.length != activity.otpLength) {
                    // Turned back on so the user can complete the fields and tap again.
                    binding.verifyButton.isEnabled = true
                    activity.showSnackbar("Please enter complete OTP")
                    return
                }
                // Disabled before the network check; the offline return below re-enables it.
                binding.verifyButton.isEnabled = false
                val connectivity =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val isOnline = connectivity.activeNetwork?.let {
                    connectivity.getNetworkCapabilities(it)?.let { caps ->
                        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    }
                } ?: false
                if (!isOnline) {
                    binding.verifyButton.isEnabled = true
                    activity.showSnackbar(
                        activity.resources.getString(R.string.no_internet_message)
                    )
                    return
                }
                // The !! throws if the package has no versionName, before any request is built.
                val pkg = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName!!
                val device = DeviceDetails(
                    Build.MANUFACTURER,
                    Build.BRAND,
                    Build.MODEL,
                    Build.VERSION.SDK_INT.toString(),
                    Build.VERSION.RELEASE,
                    pkg
                )
                // Arguments are positional, so their order has to match SubmitOTPRequest's
                // constructor; the device details go in last as a JSON string.
                val requestData = SubmitOTPRequest(
                    activity.mobileNumber,
                    "+91",
                    otp,
                    null,
                    activity.googleAdvertisingId,
                    activity.partner,
                    activity.mediaSource,
                    Gson().toJson(device)
                )
                activity.viewModel.sendOTP(requestData)
            }

            else -> activity.finish()
        }
    }
}
