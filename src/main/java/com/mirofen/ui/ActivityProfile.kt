package com.mirofen.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.mirofen.R
import com.mirofen.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProfileBinding
import insetscontroller.WindowInsetsControllerHelper
import io.sentry.internal.debugmeta.c_2
import viewcompat.Api30WindowInsetsController
import viewcompat.Api35WindowInsetsController
import viewcompat.LegacyWindowInsetsController
import viewcompat.ViewInsetsCompat

@AndroidEntryPoint
class ActivityProfile : Hilt_ActivityProfile() {

    lateinit var binding: ProfileBinding
    var version: String? = null
    private val viewModel: ProfileViewModel by viewModels()
    var token: String? = null
    var dialog: c_2? = null
    var customerFirstName: String? = null
    var customerCurrentAddress: String? = null
    var customerCurrentPincode: String? = null
    var customerCity: String? = null
    var customerState: String? = null
    var customerMobileNumber: String? = null
    var customerEmail: String? = null
    var customerDOB: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        val windowDecorView = window.decorView
        val keyboardHelper = WindowInsetsControllerHelper(windowDecorView)
        val sdkInt = Build.VERSION.SDK_INT
        // Insets controller implementation for the running platform version
        (if (sdkInt >= 35) Api35WindowInsetsController(window, keyboardHelper)
        else if (sdkInt >= 30) Api30WindowInsetsController(window, keyboardHelper)
        else LegacyWindowInsetsController(window, keyboardHelper)).setAppearanceLightStatusBars(false)

        binding = ProfileBinding.inflate(layoutInflater)
        // versionName can be null, and it is assigned to tvVersion later in this method without a
        // fallback.
        version = packageManager.getPackageInfo(packageName, 0).versionName
        setContentView(binding.root)

        val landingView = findViewById<View>(R.id.statusBarBackground)
        // The listener hands the insets back unchanged, so this view applies no padding and
        // consumes nothing here.
        ViewInsetsCompat.setOnApplyWindowInsetsListener(landingView) { v, insets -> insets }

        // The token can be null and is passed on as is to getCustomerProfile at the end of
        // onCreate.
        token = c_2(this, 8).A("xcc-auth")
        dialog = c_2(this, 7)

        // Both observers are registered before getCustomerProfile is called, so the request's
        // emissions reach them.
        viewModel.getInAppURLsResponse.observe(this) { inAppURLsResponse ->
            when (inAppURLsResponse.status) {
                Status.SUCCESS -> {
                    dialog?.D()
                }

                Status.LOADING -> {
                    dialog?.O()
                }

                Status.ERROR -> {
                    dialog?.D()
                }
            }
        }

        viewModel.getCustomerProfileResponse.observe(this) { customerProfileResponse ->
            when (customerProfileResponse?.status) {
                Status.SUCCESS -> {
                    dialog?.D()
                    // The fields are overwritten only when isSuccess is true. Otherwise they keep
                    // their earlier values, which are null on the first load.
                    if (customerProfileResponse.data?.isSuccess == true) {
                        customerFirstName = customerProfileResponse.data.response.firstName
                        customerCurrentAddress = customerProfileResponse.data.response.currentAddress
                        customerCurrentPincode = customerProfileResponse.data.response.currentPincode
                        // customerCity is filled from currentPostOffice, not from a city field.
                        customerCity = customerProfileResponse.data.response.currentPostOffice
                        customerState = customerProfileResponse.data.response.currentState
                        customerMobileNumber = customerProfileResponse.data.response.mobileNumber
                        customerEmail = customerProfileResponse.data.response.email
                        customerDOB = customerProfileResponse.data.response.dateOfBirth
                    }
                }

                Status.LOADING -> {
                    dialog?.O()
                }

                Status.ERROR -> {
                    dialog?.D()
                }

                else -> {}
            }
        }

        binding.CLMobileNumberView.root.setOnClickListener {
        }

        binding.CLDOBView.root.setOnClickListener {
        }

        binding.CLEmailView.root.setOnClickListener {
        }

        binding.CLAadharView.root.setOnClickListener {
        }

        binding.CLBankAccountView.root.setOnClickListener {
        }

        binding.CLDemographicViewDetails.root.setOnClickListener {
        }

        binding.CLWorkFlowView.root.setOnClickListener {
        }

        binding.CLLogOutView.root.setOnClickListener {
        }

        binding.tvTermsAndCondition.setOnClickListener {
        }

        binding.tvVersion.text = version

        binding.IVHeaderBackTV.setOnClickListener { finish() }

        // The fetch is issued last, once the observers and listeners are in place.
        viewModel.getCustomerProfile(token)
    }

    companion object {
        @JvmField
        val DEFAULT_PROFILE_STATE = 0
    }
}
