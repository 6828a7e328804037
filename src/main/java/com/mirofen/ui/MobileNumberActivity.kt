/*
 * Collects a mobile number, shows a consent checkbox whose terms and privacy phrases open
 * configured links, and asks the view model to send an OTP. onCreate sets up the layout, starts a
 * background advertising-ID lookup that fills googleAdvertisingId, builds the consent spans,
 * registers observers and then sets the button handler. On a tap the number is sent twice: once
 * through convertTo09Format to fireToLosServer together with the advertising ID, and once as
 * trimmed raw text to sendOTP. A SuccessResult on otpResponse opens OTPActivity with that trimmed
 * text under "mobile_number", and openUrl emissions open links.
 */
package com.mirofen.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.mirofen.R
import com.mirofen.databinding.ActivityMobileNumberBinding
import com.mirofen.utils.ClickableItem
import com.mirofen.utils.CustomerStateRouter.setClickableSpans
import com.mirofen.models.MobileNumberRequest
import com.mirofen.models.MobileNumberResponse
import app.network.ErrorResult
import app.network.SuccessResult
import components.SecurityLevel
import com.mirofen.viewmodel.MobileNumberViewModel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
@FlowPreview
class MobileNumberActivity: Hilt_MobileNumberActivity() {

    lateinit var binding: ActivityMobileNumberBinding
    val viewModel: MobileNumberViewModel by viewModels()
    lateinit var loadingDialog: c_2
    var googleAdvertisingId: String? = null

    lateinit var activityResultLauncher: ActivityResultLauncher<*>

    companion object {
        const val DEFAULT_FLAG = 0
        // Helper function to convert phone number to 09 format
        fun convertTo09Format(phone: String): String {
            // Drops spaces, plus signs, dashes and any other non-digits before the length checks,
            // so "+91 12345-67890" becomes "911234567890".
            val digitsOnly = phone.filter { it.isDigit() }

            return when {
                // Twelve digits led by 91 lose that prefix and gain a leading zero, so
                // "911234567890" gives "01234567890". This branch is tested first, so a
                // country-coded number never reaches the ten-digit rule.
                digitsOnly.startsWith("91") && digitsOnly.length == 12 -> {
                    "0${digitsOnly.substring(2)}"
                }
                // Eleven digits that already start with 0 come back as the digit-only string.
                digitsOnly.startsWith("0") && digitsOnly.length == 11 -> {
                    digitsOnly
                }
                // A bare ten-digit number gets a zero prefix, even one that itself starts with 91,
                // so "9112345678" gives "09112345678".
                digitsOnly.length == 10 -> {
                    "0$digitsOnly"
                }
                else -> {
                    // Any other length returns the input unchanged with its non-digits, so "12345"
                    // or "+1 555" pass through exactly as typed.
                    phone
                }
            }
        }
    }

    override fun getSecurityLevel(): SecurityLevel {
        return SecurityLevel.STANDARD
    }

    /**
     * finishAffinity finishes this activity and every activity below it in the task with the same
     * affinity, so this leaves the whole flow rather than returning to an earlier screen.
     */
    fun onClickBack(view : View) {
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // false selects light status-bar icons.
        windowInsetsController.isAppearanceLightStatusBars = false
        binding = ActivityMobileNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val rootView = findViewById<View>(R.id.root)

        // Apply the system bar insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top padding stays 0 so the layout draws under the status bar after enableEdgeToEdge.
            // Left, right and bottom padding keep the content clear of the other system bars.
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }

        Firebase.analytics.logEvent("test_event", null)

        // Initialize the loading dialog
        loadingDialog = c_2(this, 7)

        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        lifecycleScope.launch {
            // getAdvertisingIdInfo blocks, so it runs on Dispatchers.IO, and runCatching turns any
            // failure into null.
            val advertisingId = withContext(Dispatchers.IO) {
                runCatching {
                    AdvertisingIdClient.getAdvertisingIdInfo(this@MobileNumberActivity).id
                }.getOrNull()
            }
            // googleAdvertisingId keeps its null default when the lookup fails or has not finished
            // yet. The button handler reads it at whatever moment it is tapped.
            if (advertisingId != null) {
                googleAdvertisingId = advertisingId
            }
        }

        // Add OnTextChangeListener to the phone input EditText
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
        val remoteConfig = c_2(this, 8)
        // Missing config values fall back to empty strings, so the consent text may be empty and
        // the link lambdas below then open nothing.
        val consentTextResponse = remoteConfig.v("REGISTRATION_SCREEN", "REGISTRATION_CONSENT") ?: ""

        val termsUrl = remoteConfig.x("REGISTRATION_SCREEN", "TERMS_CONDITIONS_URL") ?: ""
        val policyUrl = remoteConfig.x("REGISTRATION_SCREEN", "PRIVACY_POLICY_URL") ?: ""

        val text1 = getString(R.string.terms_conditions)
        val text2 = getString(R.string.privacy_policy)

        val checkbox = binding.checkboxConfirm

        setClickableSpans(
            checkbox,
            consentTextResponse,
            listOf(
                ClickableItem(text1, getColor(R.color.forgot_other_password)) {
                    // A blank URL is skipped, so tapping a phrase that has no configured link does
                    // nothing.
                    if (termsUrl.isNotBlank()) openUrlInChrome(this, termsUrl.toUri(), "")
                },
                ClickableItem(text2, getColor(R.color.forgot_other_password)) {
                    if (policyUrl.isNotBlank()) openUrlInChrome(this, policyUrl.toUri(), "")
                }
            )
        )

        // Setup observers
        setupObservers()

        // The field is read twice: the converted number goes to fireToLosServer and the trimmed
        // raw text goes to sendOTP, so the two calls can receive different strings for the same
        // input.
        binding.button.setOnClickListener {

            // Fire event before navigating to OTP screen
            val phoneNumber = binding.phoneInput.text.toString().trim() // Get phone number from your input
            val phone09Format = convertTo09Format(phoneNumber)
            viewModel.fireToLosServer(trackingId = googleAdvertisingId, mobile = phone09Format)

            val phone = binding.phoneInput.text.toString().trim()
            // The number is sent as typed, after trimming, with "+91" passed as a separate country
            // code.
            viewModel.sendOTP(MobileNumberRequest(phone, "+91"))
        }
    }

    private fun setupObservers() {
        // Observe OTP response
        viewModel.otpResponse.observe(this) { message ->
            if (message != null) {
                // An ErrorResult shows its message and the screen stays put; null emissions are
                // ignored.
                if (message is ErrorResult) {
                    showError(binding.root, message.responseMessage)
                } else if (message is SuccessResult<*>) {
                    showSuccess(binding.root, (message.data as MobileNumberResponse?)?.responseMessage ?: "")

                    // Navigate to OTP screen after successful OTP send
                    val intent = Intent(this, OTPActivity::class.java).apply {
                        // The field is read again when the result arrives, so an edit made while
                        // the request was in flight changes the number passed on. OTPActivity
                        // reads this "mobile_number" extra.
                        putExtra("mobile_number", binding.phoneInput.text.toString().trim())
                    }
                    startActivity(intent)
                }
            }
        }

        // Observe open URL
        viewModel.openUrl.observe(this) { url ->
            if (url != null) {
                // Only non-null URLs are opened, with the same empty third argument the consent
                // links use.
                openUrlInChrome(this, url.toUri(), "")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clean up loading dialog
        loadingDialog.dismiss()
    }

    /** Set while AmountWatcher writes the filtered number back into the field. */
    var isFlagSet = false
}
