/*
 * Shows the signed-in customer's profile screen and sends taps on it to other screens. onCreate
 * sets up edge-to-edge drawing and the status bar, inflates the layout, and reads the app version
 * and the stored auth token. It then attaches two observers to each of the view model's two result
 * streams. One pair only shows or dismisses loadingDialog; the other pair fills the customer
 * fields and passes results to ProfileResultHandler. The customer and URL fields are state that
 * those observers write and the click listeners read, and the profile request is sent only after
 * every observer is attached.
 */
package com.mirofen.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.mirofen.R
import com.mirofen.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProfileBinding
import h4.WindowInsetsControllerHelper
import io.sentry.internal.debugmeta.c_2
import z1.Api30WindowInsetsController
import z1.Api35WindowInsetsController
import z1.LegacyWindowInsetsController
import androidx.core.view.ViewCompat as ViewInsetsCompat
import app.aadhaar.FunctionObserverAdapter
import app.loan.ProfileResultHandler
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import com.mirofen.models.CustomerProfileResponse

@AndroidEntryPoint
class ActivityProfile : Hilt_ActivityProfile() {

    lateinit var binding: ProfileBinding
    /**
     * Filled from the installed package's versionName and shown in tvVersion; it is null when the
     * package declares no version name.
     */
    var version: String? = null
    val viewModel: ProfileViewModel by viewModels()
    /**
     * Read under the xcc-auth key in onCreate and passed unchanged to getCustomerProfile, so a
     * missing value sends null.
     */
    var token: String? = null
    /**
     * Assigned in onCreate before any observer is attached, so the show and dismiss calls inside
     * the observers always find it set.
     */
    lateinit var loadingDialog: c_2
    var customerFirstName: String? = null
    var customerCurrentAddress: String? = null
    var customerCurrentPincode: String? = null
    var customerCity: String? = null
    var customerState: String? = null
    var customerMobileNumber: String? = null
    var customerEmail: String? = null
    var customerDOB: String? = null
    /** The in-app URLs (GET static-content/get-data/IN_APP_WEB_URLS), kept by ProfileResultHandler. */
    var privacyUrl: String? = null
    /**
     * Read by the terms link; if it is tapped before the URL result has been kept, termsUrl and
     * privacyUrl reach ActivityLegal as null extras.
     */
    var termsUrl: String? = null
    var aboutUrl: String? = null
    var grievanceUrl: String? = null
    var contactUrl: String? = null
    var faqUrl: String? = null
    var partnerUrl: String? = null
    var deleteUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        val windowDecorView = window.decorView
        val keyboardHelper = WindowInsetsControllerHelper(windowDecorView)
        // For example, SDK 34 picks Api30WindowInsetsController and SDK 29 picks
        // LegacyWindowInsetsController; each choice then gets setLightStatusBars(false).
        val sdkInt = Build.VERSION.SDK_INT
        // Insets controller implementation for the running platform version
        (if (sdkInt >= 35) Api35WindowInsetsController(window, keyboardHelper)
        else if (sdkInt >= 30) Api30WindowInsetsController(window, keyboardHelper)
        else LegacyWindowInsetsController(window, keyboardHelper)).setLightStatusBars(false)

        binding = ProfileBinding.inflate(layoutInflater)
        // Flags 0 asks for no extra package details, because only versionName is kept.
        version = packageManager.getPackageInfo(packageName, 0).versionName
        setContentView(binding.root)

        val landingView = findViewById<View>(R.id.statusBarBackground)
        // The listener returns insets unchanged. A set listener takes the place of the view's own
        // inset handling, so statusBarBackground applies no padding from them.
        ViewInsetsCompat.setOnApplyWindowInsetsListener(landingView) { v, insets -> insets }

        token = c_2(this, 8).getString("xcc-auth")
        loadingDialog = c_2(this, 7)

        // This observer only drives loadingDialog: it is shown while the URLs load and dismissed
        // on success or error.
        viewModel.getInAppURLsResponse.observe(this) { inAppURLsResponse ->
            when (inAppURLsResponse) {
                is SuccessResult<*> -> {
                    loadingDialog.dismiss()
                }

                is LoadingState -> {
                    loadingDialog.show()
                }

                is ErrorResult -> {
                    loadingDialog.dismiss()
                }
            }
        }

        viewModel.getCustomerProfileResponse.observe(this) { customerProfileResponse ->
            when (customerProfileResponse) {
                is SuccessResult<*> -> {
                    loadingDialog.dismiss()
                    // The fields are overwritten only when responseCode is 0. Otherwise they keep
                    // their earlier values, which are null on the first load.
                    val data = customerProfileResponse.data as CustomerProfileResponse?
                    if (data?.responseCode == 0) {
                        customerFirstName = data.response?.firstName
                        customerCurrentAddress = data.response?.currentAddress
                        customerCurrentPincode = data.response?.currentPincode
                        customerCity = data.response?.currentPostOffice
                        customerState = data.response?.currentState
                        customerMobileNumber = data.response?.mobileNumber
                        customerEmail = data.response?.email
                        customerDOB = data.response?.dateOfBirth
                    }
                }

                is LoadingState -> {
                    loadingDialog.show()
                }

                is ErrorResult -> {
                    loadingDialog.dismiss()
                }

                else -> {}
            }
        }

        // ProfileResultHandler shows the name, initials, email and phone, then asks for the in-app
        // URLs (1), and keeps the URLs the profile's links open (0).
        viewModel.getCustomerProfileResponse.observe(this, FunctionObserverAdapter(0, ProfileResultHandler(this, 1)))
        viewModel.getInAppURLsResponse.observe(this, FunctionObserverAdapter(0, ProfileResultHandler(this, 0)))

        binding.CLMobileNumberView.root.setOnClickListener {
        }

        binding.CLDOBView.root.setOnClickListener {
        }

        binding.CLEmailView.root.setOnClickListener {
        }

        binding.CLAadharView.root.setOnClickListener {
        }

        binding.CLBankAccountView.root.setOnClickListener {
            startActivity(Intent(this, BankAccountsActivity::class.java))
        }

        binding.CLDemographicViewDetails.root.setOnClickListener {
        }

        binding.CLWorkFlowView.root.setOnClickListener {
        }

        binding.CLLogOutView.root.setOnClickListener {
        }

        binding.tvTermsAndCondition.setOnClickListener {
            // The extras are keyed tnc_url and privacy_policy_url, and ActivityLegal has to read
            // those same keys to find them.
            startActivity(Intent(this, ActivityLegal::class.java)
                .putExtra("tnc_url", termsUrl).putExtra("privacy_policy_url", privacyUrl))
        }

        binding.tvVersion.text = version

        binding.IVHeaderBackTV.setOnClickListener { finish() }

        // Sent last, so every observer above is already attached when its results are posted.
        viewModel.getCustomerProfile(token)
    }

    companion object {
        @JvmField
        val DEFAULT_PROFILE_STATE = 0
    }
}
