package com.mirofen.ui

import J2.LoanStatementDetailsBinding
import snackbar.SnackbarHelper
import W2.ScreenMode
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.n
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.mirofen.R
import com.mirofen.viewmodel.VkycStatusViewModel
import dagger.hilt.android.AndroidEntryPoint
import h4.WindowInsetsControllerHelper
import io.sentry.internal.debugmeta.c_2
import z1.Api30WindowInsetsController
import z1.Api35WindowInsetsController
import z1.I_2
import z1.LegacyWindowInsetsController

/**
 * Screen that checks video KYC status on demand and forwards to the matching next screen.
 */
@AndroidEntryPoint
class ActivityVkycStatus : Hilt_ActivityVkycStatus() {

    companion object {
        const val INITIAL_STATE = 0
    }

    private lateinit var binding: LoanStatementDetailsBinding
    private lateinit var loadingDialog: c_2
    private var authToken: String? = null
    private var pollIntervalMillis: Long = 3000
    private val viewModel: VkycStatusViewModel by viewModels()

    override fun screenMode(): ScreenMode = ScreenMode.STANDARD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        n.a(this, null, 3)
        val insetsHelper = WindowInsetsControllerHelper(window.decorView)
        val sdkInt = Build.VERSION.SDK_INT
        (if (sdkInt >= 35) Api35WindowInsetsController(window, insetsHelper)
        else if (sdkInt >= 30) Api30WindowInsetsController(window, insetsHelper)
        else LegacyWindowInsetsController(window, insetsHelper)).setLightStatusBars(false)
        binding = LoanStatementDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The token is read once and reused by every status check from this screen.
        authToken = c_2(this, 8).A("xcc-auth")
        viewModel.getStateResponse.observe(this) {
            when (it) {
                is DataState.Loading -> {}
                is DataState.Success -> {
                    when {
                        // The error flag is checked first, so an error reply never navigates,
                        // whatever its status.
                        it.data.error == true -> {
                            binding.button.isEnabled = true
                            ToastUtil.showToast(
                                this,
                                resources.getString(R.string.error_message_loan)
                            )
                        }

                        // Status 1 leaves this screen for a technical-issue screen picked by the
                        // error type.
                        it.data.status == 1 -> {
                            loadingDialog.D()
                            // Codes 0 to 8 map one-to-one; any other value, including null, falls
                            // back to OTHER.
                            val screenType =
                                when (it.data.technicalErrorType) {
                                    0 -> ScreenType.API_TOKEN_EXPIRED
                                    1 -> ScreenType.TRANSACTION_ID_NOT_FOUND
                                    2 -> ScreenType.INVALID_TOKEN
                                    3 -> ScreenType.DATABASE_CONNECTION_ISSUE
                                    4 -> ScreenType.LOCK_ERROR
                                    5 -> ScreenType.INTEREST_RATE_ERROR
                                    6 -> ScreenType.CUSTOMER_TYPE_ERROR
                                    7 -> ScreenType.FILE_TYPE_NOT_FOUND_ERROR
                                    8 -> ScreenType.IP_ADDRESS_NOT_FOUND_ERROR
                                    else -> ScreenType.OTHER
                                }
                            val intent = Navigator.goToTechnicalIssue(
                                this,
                                screenType
                            )
                            startActivity(intent)
                            // Finishing stops Back from returning here from the technical-issue
                            // screen.
                            finish()
                        }

                        else -> {
                            // Any other status hands the full reply to the status screen, which
                            // decides what to show next.
                            loadingDialog.O()
                            val nextIntent = Navigator.goToVkycStatusScreen(
                                this,
                                it.data
                            )
                            startActivity(nextIntent)
                            finish()
                        }
                    }
                }

                is DataState.Error -> {
                    binding.button.isEnabled = true
                    ToastUtil.showToast(this, resources.getString(R.string.error_message_loan))
                }

                DataState.Idle -> {}
            }
        }
        viewModel.updateErrorMessageResponse.observe(this) {
            when (it) {
                is DataState.Loading -> {}
                is DataState.Success -> {
                    binding.button.isEnabled = true
                    // The dialog is dismissed only for the error status value; other statuses
                    // leave it as is.
                    if (it.data.status == VkycStatus.ERROR_STATUS_RESPONSE) {
                        loadingDialog.D()
                    }
                }
                is DataState.Error -> {
                    binding.button.isEnabled = true
                    ToastUtil.showToast(this, resources.getString(R.string.error_message_loan))
                }

                DataState.Idle -> {}
            }
        }
        // Created after the observers are registered; LiveData only delivers once the activity is
        // started, so the observers never see this unset.
        loadingDialog = c_2(this, 7)
        // Padding by the system bar insets keeps the info layout clear of the bars; returning
        // insets passes them on to children.
        I_2.j(findViewById(R.id.infoLayout)) { v, insets ->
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
        // Back closes every activity in this task, not just this one.
        this@ActivityVkycStatus.finishAffinity()
    }
    fun onClickStatus(view: View) {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = connectivityManager.activeNetwork
        val capabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
        // Both capabilities are needed: INTERNET says the network claims access, VALIDATED says
        // the system confirmed it works.
        val isConnected = network != null && capabilities != null && capabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        if (isConnected) {
            // The button stays disabled until a reply re-enables it, which blocks repeated checks
            // while one is pending.
            binding.button.isEnabled = false
            viewModel.getState(authToken)
        } else {
            SnackbarHelper.make(binding.root, resources.getString(R.string.network_error), -1).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the dialog window does not outlive the activity.
        loadingDialog.D()
    }
}
