/*
 * Runs an OTP verification screen with a consent checkbox. onCreate reads a stored auth token,
 * builds the loading dialog, turns three phrases of the consent text into clickable spans, and
 * registers callbacks for four view model results plus the verify, resend and back actions.
 * btnSubmit checks the entered OTP, the consent checkbox and network access, then shows the
 * loading dialog and passes the token and OTP to the view model. startResendTimer and onDestroy
 * share the resendTimer field, so a restarted countdown replaces the old one and none keeps
 * running after the screen is destroyed.
 */
package com.mirofen.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.loan.BackPressCallback
import app.loan.CkycClickListener
import app.loan.CkycErrorMessageAction
import app.loan.CkycActivityCallback
import com.mirofen.R
import com.mirofen.models.OtpVerifyRequest
import com.mirofen.utils.ClickableItem
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.viewmodel.CkycViewModel
import app.aadhaar.FunctionObserverAdapter
import app.aadhaar.OtpCountDownTimer
import dagger.hilt.android.AndroidEntryPoint
import databinding.CkycBinding
import io.sentry.internal.debugmeta.c_2
import com.google.android.material.snackbar.Snackbar

@AndroidEntryPoint
class ActivityCKYC: Hilt_ActivityCKYC(){
    lateinit var binding:CkycBinding
    var xccAuthToken: String? = null
    lateinit var loadingDialog: c_2
    val viewModel: CkycViewModel by viewModels()
    var resendTimer: CountDownTimer? = null
    var resendIntervalMillis: Long = 3000 // Default to 3 seconds in milliseconds
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Dismisses the loading dialog and cancels any running resend countdown so neither keeps
     * acting on a destroyed screen; the ?. covers the case where startResendTimer never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
        resendTimer?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drawing edge to edge puts content behind the system bars, which is why the insets
        // listener below pads mainContent.
        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // False keeps the status bar icons light rather than dark.
            isAppearanceLightStatusBars = false
        }
        binding= CkycBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainContent)) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = insets.left, top = insets.top, right = insets.right, bottom = insets.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }

        // The token is nullable, and btnSubmit calls submitOTP only when it is non-null.
        xccAuthToken = c_2(this, 8).getString("xcc-auth")
        // The advertising id is read here but not kept
        c_2(this, 8).getString("google_advertising_id")
        // Assigned here, before any callback or onDestroy touches it; as a lateinit field it
        // throws if read before this line runs.
        loadingDialog = c_2(this, 7)

        // Resizing the window for the keyboard keeps the OTP field and buttons on screen while
        // typing.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Set clickable spans for privacy policy, terms, etc.
        val consentText = getString(R.string.consent_text_ckyc)
        val privacyText = getString(R.string.consent_privacy_policy_ckyc)
        val termsText = getString(R.string.consent_terms_conditions_ckyc)
        val policyText = getString(R.string.consent_loan_accounts_ckyc)
        // Each of the three phrases gets the secondary color and its own CkycErrorMessageAction,
        // told apart by the index 0, 1 or 2.
        CustomerStateRouter.setClickableSpans(binding.txtConsent, consentText,
            listOf(
                ClickableItem(privacyText, ContextCompat.getColor(this, R.color.secondary), CkycErrorMessageAction(this, 0)),
                ClickableItem(termsText, ContextCompat.getColor(this, R.color.secondary), CkycErrorMessageAction(this, 1)),
                ClickableItem(policyText, ContextCompat.getColor(this, R.color.secondary), CkycErrorMessageAction(this, 2))
            ))

        // Observing ViewModel response
        viewModel.getStateResponse.observe(this, FunctionObserverAdapter(9, CkycActivityCallback(this, 0)))

        // Each of the four LiveData streams gets a CkycActivityCallback with its own index, 0 to 3
        // in registration order; observing with this activity as owner stops delivery once it is
        // destroyed.
        viewModel.updateErrorMessageResponse.observe(this, FunctionObserverAdapter(9, CkycActivityCallback(this, 1)))

        viewModel.initiateOTPResponse.observe(this, FunctionObserverAdapter(9, CkycActivityCallback(this, 2)))

        viewModel.submitOTPResponse.observe(this, FunctionObserverAdapter(9, CkycActivityCallback(this, 3)))

        binding.btnVerify.text=resources.getString( R.string.verify)
        // Continue starts disabled and is disabled again whenever btnSubmit sends an OTP.
        binding.btnContinue.isEnabled = false
        // The verify button and resend text share CkycClickListener, told apart by index 0 and 1.
        binding.btnVerify.setOnClickListener(CkycClickListener(this, 0))
        binding.txtResendOtp.setOnClickListener(CkycClickListener(this, 1))

        // Back button logic
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))
    }

    /**
     * Uri.parse does not reject malformed text, so a failure usually surfaces in startActivity,
     * for example when no app can view the URL; any exception becomes a short toast instead of a
     * crash.
     */
    fun openLink(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "Unable to open link", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Checks run in a fixed order: OTP length, then consent, then network. The first failure shows
     * its snackbar and returns before the loading dialog or any request.
     */
    fun btnSubmit(view: View) {
        val otp = binding.etOtp.text.toString().trim()
        // Only length is checked, not content: "12345" is rejected, while "123456" or any longer
        // string passes; the empty case is already covered by length < 6.
        if (otp.isEmpty() || otp.length < 6) {
            val message = resources.getString(R.string.important_message_otp)
            showSnackbar(message)
            return
        }
        if (!binding.cbConsent.isChecked) {
            val message = resources.getString(R.string.auth_concern)
            showSnackbar(message)
            return
        }

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // Both capabilities are required, so a null activeNetwork, a network without internet, or
        // one the system has not validated all count as offline; the == true turns a null result
        // into false.
        val isConnected = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        if (!isConnected) {
            val message = resources.getString(R.string.no_internet)
            showSnackbar(message)
            return
        }

        // The dialog and the disabled continue button are set before the request, so progress
        // shows right away.
        loadingDialog.show()
        binding.btnContinue.isEnabled = false
        val request = OtpVerifyRequest(otp)
        // With a null token nothing is sent.
        xccAuthToken?.let { viewModel.submitOTP(it, request) }
    }

    fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Disables resend first, then cancels any earlier countdown, so a repeated call leaves only
     * the new OtpCountDownTimer stored in resendTimer.
     */
    fun startResendTimer() {
        binding.txtResendOtp.isEnabled = false
        resendTimer?.cancel()
        resendTimer = OtpCountDownTimer(1, this).start()
    }
}
