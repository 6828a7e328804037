/*
 * Shows the video KYC review screen. A status tap checks for a validated internet connection,
 * disables the button and asks the view model for the customer state with the stored auth token.
 * State replies go to a VkycStatusCallback of kind 0 and error-report replies to one of kind 1;
 * both callbacks hold this activity. Content is laid out edge to edge, with infoLayout padded by
 * the system-bar insets. onCreate sets the binding, token and dialog that onClickStatus and
 * onDestroy rely on.
 */
package com.mirofen.ui

import com.mirofen.databinding.ActivityVkycStatusBinding
import app.aadhaar.FunctionObserverAdapter
import app.loan.VkycStatusCallback
import com.google.android.material.snackbar.Snackbar
import components.SecurityLevel
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import com.mirofen.R
import com.mirofen.viewmodel.VkycStatusViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.internal.debugmeta.c_2

@AndroidEntryPoint
class ActivityVkycStatus : Hilt_ActivityVkycStatus() {

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var binding: ActivityVkycStatusBinding
    lateinit var loadingDialog: c_2
    var authToken: String? = null
    /**
     * Default delay between state polls: 3000 ms, which is 3 seconds. The field is public and
     * mutable, so code that holds this activity can change it.
     */
    var pollIntervalMillis: Long = 3000
    val viewModel: VkycStatusViewModel by viewModels()

    override fun getSecurityLevel(): SecurityLevel = SecurityLevel.STANDARD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        binding = ActivityVkycStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authToken = c_2(this, 8).getString("xcc-auth")
        // State and error-report results are routed by VkycStatusCallback: the next step of the
        // journey opens, or the screen stays while the video KYC is reviewed.
        viewModel.getStateResponse.observe(this, FunctionObserverAdapter(0, VkycStatusCallback(this, 0)))
        viewModel.updateErrorMessageResponse.observe(this, FunctionObserverAdapter(0, VkycStatusCallback(this, 1)))
        loadingDialog = c_2(this, 7)
        // The insets are returned unconsumed, so child views of infoLayout still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.infoLayout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, finishAffinity also finishes the activities below this
        // one that share its affinity, so back does not return to an earlier step.
        this@ActivityVkycStatus.finishAffinity()
    }
    fun onClickStatus(view: View) {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = connectivityManager.activeNetwork
        val capabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
        // The device counts as connected only if an active network exists whose capabilities
        // include both INTERNET and VALIDATED. For example, a network that reports INTERNET but is
        // not yet validated counts as offline, and the snackbar is shown.
        val isConnected = network != null && capabilities != null && capabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        if (isConnected) {
            // The button is disabled before the request so that repeated taps cannot send another
            // getState. This class does not re-enable it.
            binding.button.isEnabled = false
            viewModel.getState(authToken)
        } else {
            Snackbar.make(binding.root, resources.getString(R.string.network_error), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // loadingDialog is dismissed here in case it is still showing when the activity is
        // destroyed.
        loadingDialog.dismiss()
    }
}
