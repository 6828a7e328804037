package com.mirofen.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.mirofen.R
import com.mirofen.viewmodel.VideoKYCStatusViewmodel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kycbinding.ActivityVideokycStatusBinding

/**
 * VideoKycStatusActivity
 *
 * Status screen of the Video KYC flow.
 *
 * Display logic:
 *  - deep link status=success → success UI + continue button
 *  - anything else            → failure UI, no continue button
 *
 * Continue:
 *  - calls updateVideoKYCStatus with the stored auth token
 */

@AndroidEntryPoint
class VideokycStatusActivity : Hilt_VideokycStatusActivity() {

    private lateinit var binding: ActivityVideokycStatusBinding
    private lateinit var loadingDialog: c_2
    private val viewModel: VideoKYCStatusViewmodel by viewModels()
    private var authToken: String? = null

    // Delay before the VKYC status is requested again
    private var pollInterval = 3000L

    /**
     * Observers are registered before the deep-link branch below, so responses after this point
     * can update a screen that the deep link has already set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideokycStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The token is read once here and reused for every status update and retry. A null value
        // is passed on unchanged.
        authToken = c_2(this, 8).A("xcc-auth")


        // Each state emission starts its own coroutine. Navigated and Processing both close this
        // screen.
        viewModel.getStateResponse.observe(this) { response ->
            lifecycleScope.launch {
                val result = navigateFromState(this@VideokycStatusActivity, response)
                when (result) {
                    NavigationResult.Navigated -> finish()
                    is NavigationResult.Error  -> {
                        // Re-enables the button that onClickContinue disabled, so the user can try
                        // again after an error.
                        binding.continueButton.isEnabled = true
                        Snackbar.make(binding.root, result.error.message(), Snackbar.LENGTH_SHORT).show()
                    }
                    NavigationResult.Processing -> {
                        binding.continueButton.isEnabled = true
                        finish()
                    }
                }
            }
        }

        // This is the other path that restores the button disabled in onClickContinue.
        viewModel.updateErrorMessageResponse.observe(this) {
            binding.continueButton.isEnabled = true
            Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
        }

        viewModel.updateVkycStatusResponse.observe(this) { response ->
            when (response.data?.pollAction) {
                PollAction.SUCCESS -> {
                    // Only this exact reason shows the in-progress screen. Any other SUCCESS
                    // reason fetches the state and lets the state observer navigate.
                    if (response.data?.pollReason == "VKYC applied") {
                        loadingDialog.D()
                        binding.statusImage.setImageResource(R.drawable.vkyc_success)
                        binding.titleText.text = getString(R.string.loan_application_in_progress)
                        binding.messageText.text = getString(R.string.loan_application_in_progress_msg)
                        binding.continueButton.isVisible = false
                    } else {
                        viewModel.getState()
                    }
                }
                // Asks again after pollInterval (3000 ms). This repeats for as long as the server
                // keeps answering RETRY.
                PollAction.RETRY -> lifecycleScope.launch {
                    delay(pollInterval)
                    viewModel.updateVideoKYCStatus(authToken)
                }
                PollAction.FAILED  -> {
                    loadingDialog.D()
                    binding.statusImage.setImageResource(R.drawable.vkyc_fail)
                    binding.titleText.text = getString(R.string.vkyc_error_title)
                    binding.messageText.text = getString(R.string.aadhaar_auth_failed)
                    binding.continueButton.isVisible = false
                }
                PollAction.TIMEOUT -> {
                    loadingDialog.D()
                    binding.statusImage.setImageResource(R.drawable.vkyc_initiated_successfully)
                    binding.titleText.text = getString(R.string.vkyc_timeout_title)
                    binding.messageText.text = getString(R.string.vkyc_error_message)
                    binding.continueButton.isVisible = false
                }
            }
        }

        loadingDialog = c_2(this, 7)

        // Without a data URI the layout's default content stays on screen.
        if (intent?.data != null) {
            val queryParameter = intent?.data
            // The comparison is exact and case-sensitive. A missing status parameter or any other
            // value shows the failure UI.
            if(queryParameter?.getQueryParameter("status") == "success"){
                binding.statusImage.setImageResource(R.drawable.vkyc_success)
                binding.titleText.text = getString(R.string.vkyc_success_title)
                binding.messageText.text = getString(R.string.vkyc_success_message)
                binding.continueButton.isVisible = true
            }else{
                binding.statusImage.setImageResource(R.drawable.vkyc_fail)
                binding.titleText.text = getString(R.string.vkyc_error_title)
                binding.messageText.text = getString(R.string.vkyc_error_message)
                binding.continueButton.isVisible = false
            }
        }
    }

    /**
     * Back closes every activity in the task, not just this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    fun onClickContinue(view: View) {
        // Both INTERNET and VALIDATED are required, so a network that is connected but unvalidated
        // counts as offline.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        val hasInternet = network != null &&
                capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        if (!hasInternet) {
            // ✅ No internet → show Snackbar and stop here
            Snackbar.make(
                binding.root,
                resources.getString(R.string.network_error_message),
                Snackbar.LENGTH_SHORT
            ).show()
            return
        }
        // ✅ Proceed: update the VKYC status
        binding.continueButton.isEnabled = false
        viewModel.updateVideoKYCStatus(authToken)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.D()
    }

}
