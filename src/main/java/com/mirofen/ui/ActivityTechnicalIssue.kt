/*
 * Shows a try-again screen after a technical failure. A tap checks for a validated internet
 * connection, then disables the button, shows loadingDialog and asks the view model for the
 * customer state with the stored auth token. Replies on three view-model streams each go to a
 * TechnicalIssueCallback of a different kind, and each callback holds this activity. onCreate must
 * run first, because it sets the binding, token and dialog that the click handler and onDestroy
 * use.
 */
package com.mirofen.ui

import J2.TechnicalIssueBinding
import app.aadhaar.FunctionObserverAdapter
import app.loan.TechnicalIssueCallback
import com.google.android.material.snackbar.Snackbar
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.mirofen.R
import com.mirofen.viewmodel.TechnicalIssueViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.internal.debugmeta.c_2

/**
 * Screen shown after a technical failure; "try again" re-queries the state, and the router routes
 * on or polls.
 */
@AndroidEntryPoint
class ActivityTechnicalIssue: Hilt_ActivityTechnicalIssue() {
    lateinit var binding: TechnicalIssueBinding
    lateinit var loadingDialog: c_2
    var authToken: String? = null
    /**
     * Default delay between state polls: 3000 ms, which is 3 seconds. The field is public and
     * mutable, so code that holds this activity can change it.
     */
    var pollIntervalMillis: Long = 3000
    val viewModel: TechnicalIssueViewModel by viewModels()

    companion object {
        const val INITIAL_STATE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= TechnicalIssueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authToken= c_2(this, 8).getString("xcc-auth")
        // Each reply is a customer state: TechnicalIssueCallback hands it to the router, which opens
        // the customer's next screen, or asks again after the poll interval (kind 1 takes the
        // interval from the state).
        viewModel.getStateResponse.observe(this, FunctionObserverAdapter(0, TechnicalIssueCallback(this, 1)))
        // Kind 0 handles the error-message reply and kind 2 handles the workflow reply. All three
        // observers are tied to this activity's lifecycle.
        viewModel.updateErrorMessageResponse.observe(this, FunctionObserverAdapter(0, TechnicalIssueCallback(this, 0)))
        viewModel.updateCustomerWorkFlowResponse.observe(this, FunctionObserverAdapter(0, TechnicalIssueCallback(this, 2)))
        loadingDialog= c_2(this, 7)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, finishAffinity also finishes the activities below this
        // one that share its affinity, so back does not return to an earlier step.
        this@ActivityTechnicalIssue.finishAffinity()
    }
    fun onClickTryAgain(view: View) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = connectivityManager.activeNetwork
        val capabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
        // The device counts as connected only if an active network exists whose capabilities
        // include both INTERNET and VALIDATED. For example, a Wi-Fi network that reports INTERNET
        // but has not passed validation counts as offline, and the snackbar is shown.
        val isConnected = network != null && capabilities != null && capabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        if (isConnected) {
            // The button is disabled before the request so that further taps cannot start another
            // getState. This class does not re-enable it.
            binding.button.isEnabled = false
            loadingDialog.show()
            viewModel.getState(authToken)
        } else {
            Snackbar.make(binding.root, resources.getString(R.string.network_error), Snackbar.LENGTH_SHORT).show()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // loadingDialog may still be showing if the activity is destroyed while a request is
        // pending, so it is dismissed here.
        loadingDialog.dismiss()
    }
}
