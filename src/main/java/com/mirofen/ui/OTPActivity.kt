/*
 * Verifies a four-digit OTP for the number passed in as "mobile_number" and hands successful
 * results on to OtpResultHandler. onCreate reads stored advertising and attribution values, sets
 * up four single-digit fields that move focus forward and back, starts the resend countdown and
 * registers observers before the buttons can act. Verify joins the fields and calls sendOTP. A
 * SuccessResult on otpResponse goes to OtpResultHandler with 0, and a SuccessResult on
 * getStateResponse goes to it with 2. Each of the two update responses calls getState with
 * pendingAttribution once it leaves the loading state, so the state is fetched again after either
 * update.
 */
package com.mirofen.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.mirofen.R
import com.mirofen.databinding.OtpBinding
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.viewmodel.OTPViewModel
import com.mirofen.models.MobileNumberRequest
import com.mirofen.models.SubmitOTPRequest
import com.mirofen.models.SubmitOTPResponse
import com.mirofen.models.CustomerStateResponse
import app.loan.OtpResultHandler
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@AndroidEntryPoint
@FlowPreview
class OTPActivity  : Hilt_OTPActivity() {

    lateinit var binding: OtpBinding
    val viewModel: OTPViewModel by viewModels()
    private var countDownTimer: CountDownTimer? = null

    /**
     * Must match the four EditTexts in editTexts. The verify loop indexes them from 0 to otpLength
     * - 1, so a larger value would go out of bounds.
     */
    val otpLength = 4

    // Duration of the resend timer
    var resendDelayMillis = 3000L

    /**
     * Null when the intent lacks "mobile_number". The resend and verify handlers dereference it
     * with !!, so launching without the extra makes either button throw.
     */
    var mobileNumber: String? = null

    lateinit var loadingDialog: c_2

    var googleAdvertisingId: String? = null
    var mediaSource: String? = null
    var partner: String? = null

    // The session token (xcc-auth) the verified OTP brought
    var pendingAttribution: String? = null

    // Companion object for constants
    companion object {
        const val TAG = "OtpActivity"
        const val DEFAULT_FLAG = 0
    }

    fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
        binding = OtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val rootView = findViewById<View>(R.id.root)

        // Apply the system bar insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }

        // Each value is read separately and may be null. All three are passed through unchanged as
        // gaid, appsflyerPartnerName and appsflyerMediaSource on verify.
        googleAdvertisingId = c_2(this, 8).getString("google_advertising_id")
        mediaSource = c_2(this, 8).getString("media_source")
        partner = c_2(this, 8).getString("partner")

        // Initialize the loading dialog
        loadingDialog = c_2(this, 7)

        // Get mobile number from intent
        mobileNumber = intent.getStringExtra("mobile_number")

        // Set the subtitle text
        binding.subtitle.setText("Enter the 4-digit code we sent to\n+91 $mobileNumber")

        // Array order decides where focus moves, so otp1 to otp4 must stay in input order.
        val editTexts = arrayOf(binding.otp1, binding.otp2, binding.otp3, binding.otp4)
        editTexts.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Move focus forward on input and back on delete
                    if (s?.length == 1 && index < otpLength - 1) {
                        editTexts[index + 1].requestFocus()
                    } else if (s.isNullOrEmpty() && index > 0) {
                        editTexts[index - 1].requestFocus()
                    }
                }
            })
        }

        // Setup observers
        setupObservers()

        // The resend button stays disabled until this first countdown ends.
        startResendTimer()

        // Resend button
        binding.resendButton.setOnClickListener {
            // Uses the same request shape as the first send: the stored number with "+91".
            // Restarting the countdown disables resend again for resendDelayMillis.
            viewModel.resendOTP(MobileNumberRequest(mobileNumber!!, "+91"))
            startResendTimer()
            showSnackbar("OTP sent again!")
        }

        // Verify button click
        binding.verifyButton.setOnClickListener {
            // Joins the four fields in order. Only the joined length is checked, so "12", "", "3",
            // "4" also yields the four-character "1234" and passes.
            val otp = StringBuilder().apply {
                for (i in 0 until otpLength) {
                    append(editTexts[i].text.toString())
                }
            }.toString()

            if (otp.length == otpLength) {
                // The attribution values may be null and are sent as they are.
                viewModel.sendOTP(SubmitOTPRequest(phone = mobileNumber!!, countryCode = "+91", otp = otp, gaid = googleAdvertisingId,
                    appsflyerPartnerName = partner, appsflyerMediaSource = mediaSource))
                showSnackbar("Verifying OTP...")
            } else {
                showSnackbar("Please enter ${otpLength} digit code")
            }
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    private fun setupObservers() {
        // Observe OTP verified status
        viewModel.otpResponse.observe(this) { message ->
            if (message != null) {
                if (message is ErrorResult) {
                    showError(binding.root, message.responseMessage)
                } else if (message is SuccessResult<*>) {
                    showSuccess(binding.root, (message.data as SubmitOTPResponse?)?.responseMessage ?: "")
                    // Keeps the session (token, customer id, login flag) and asks for the state
                    OtpResultHandler(this, 0).invoke(message)
                }
            }
        }
        // Any emission that is not loading, including null, triggers getState with
        // pendingAttribution. Each finished update is therefore followed by a fresh state request,
        // whose result arrives on getStateResponse.
        viewModel.updateErrorMessageResponse.observe(this) { message ->
            if (message !is LoadingState) {
                viewModel.getState(pendingAttribution)
            }
            binding.verifyButton.isEnabled = true
            if (message != null) {
                if (message is ErrorResult) {
                    showError(binding.root, message.responseMessage)
                } else if (message is SuccessResult<*>) {
                    showSuccess(binding.root, (message.data as CustomerStateResponse?)?.responseMessage ?: "")
                }
            }
        }

        // Handled exactly like updateErrorMessageResponse: state is fetched again when not
        // loading, then the result is shown.
        viewModel.updateCustomerWorkFlowResponse.observe(this) { message ->
            if (message !is LoadingState) {
                viewModel.getState(pendingAttribution)
            }
            binding.verifyButton.isEnabled = true
            if (message != null) {
                if (message is ErrorResult) {
                    showError(binding.root, message.responseMessage)
                } else if (message is SuccessResult<*>) {
                    showSuccess(binding.root, (message.data as CustomerStateResponse?)?.responseMessage ?: "")
                }
            }
        }

        viewModel.getStateResponse.observe(this) { states ->
            binding.verifyButton.isEnabled = true

            // LoadingState does nothing, so the screen keeps its last message while a request
            // runs.
            when (states) {
                is SuccessResult<*> -> {
                    showSuccess(binding.root, "OTP verified Successfully")
                    Log.d(TAG, "States: ${states.data}")
                    // Routes by the customer's state (the next screen, or a wait and poll)
                    OtpResultHandler(this, 2).invoke(states)
                }

                is ErrorResult -> {
                    showError(binding.root, states.responseMessage)
                }
                is LoadingState -> {

                }
            }
        }
    }

    /**
     * Cancels any running countdown first, so repeated resends never leave two timers writing to
     * timerText.
     */
    fun startResendTimer() {
        binding.resendButton.isEnabled = false

        // Cancel existing timer if any
        countDownTimer?.cancel()

        // A 3000 ms countdown with a 1000 ms interval shows only a couple of ticks before onFinish
        // re-enables resend.
        countDownTimer = object : CountDownTimer(resendDelayMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2,950 ms left shows "Resend in 02".
                val seconds = millisUntilFinished / 1000
                binding.timerText.text = "Resend in ${String.format("%02d", seconds)}"
            }

            override fun onFinish() {
                binding.timerText.text = "Didn't receive OTP?"
                binding.resendButton.isEnabled = true
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clean up loading dialog
        loadingDialog.dismiss()
        // Cancelling stops further onTick and onFinish calls from touching the views of the
        // destroyed activity.
        countDownTimer?.cancel()
    }

}
