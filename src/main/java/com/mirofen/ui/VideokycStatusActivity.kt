package com.mirofen.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.network.ApiResult
import app.network.ErrorResult
import app.network.SuccessResult
import com.mirofen.R
import com.mirofen.models.CustomerStateResponse
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.StateRequestCallback
import com.mirofen.viewmodel.VideoKYCStatusViewmodel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.internal.debugmeta.c_2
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

    // Delay before the customer state is requested again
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
        authToken = c_2(this, 8).getString("xcc-auth")


        // Every result is a customer state for the router: once the video KYC is confirmed the
        // review screen opens and this one closes; a failed request enables Continue again.
        viewModel.getStateResponse.observe(this) { response -> routeState(response) }
        viewModel.updateErrorMessageResponse.observe(this) { response -> routeState(response) }
        viewModel.updateVkycStatusResponse.observe(this) { response -> routeState(response) }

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

    /**
     * Takes the poll interval from a successful state, then hands the result to the router, which
     * polls the state with [pollInterval] while the confirmation is processed.
     */
    fun routeState(response: Any) {
        val result = response as ApiResult<*>
        if (result is SuccessResult<*>) {
            pollInterval = (result.data as CustomerStateResponse).response?.data?.module?.timeout ?: 3000L
        }
        if (result is ErrorResult) {
            binding.continueButton.isEnabled = true
        }
        CustomerStateRouter.handleResultForActivity(
            result,
            authToken,
            loadingDialog,
            this,
            StateRequestCallback(this) { viewModel.getState(it) },
            pollInterval
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
    }

}
