package com.mirofen.ui

import J2.TechnicalIssueBinding
import snackbar.SnackbarHelper
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import com.mirofen.R
import com.mirofen.viewmodel.TechnicalIssueViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.internal.debugmeta.c_2

/**
 * Screen shown after a technical failure; "try again" re-queries state and, depending on the
 * reply, routes on, records a workflow step, or starts polling.
 */
@AndroidEntryPoint
class ActivityTechnicalIssue: Hilt_ActivityTechnicalIssue() {
    private lateinit var binding: TechnicalIssueBinding
    private lateinit var loadingDialog: c_2
    private var authToken: String? = null
    private var pollIntervalMillis: Long = 3000
    private val viewModel: TechnicalIssueViewModel by viewModels()

    companion object {
        const val INITIAL_STATE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= TechnicalIssueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The token is read once and reused by every getState call made from this screen,
        // including the polling loop.
        authToken= c_2(this, 8).A("xcc-auth")
        viewModel.getStateResponse.observe(this) {
            when (it) {
                is DataState.Loading -> {}
                is DataState.Success -> {
                    when {
                        // The error flag is checked first, so a reply marked as error never
                        // navigates, whatever its status.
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

                            val navigator = NavigatorImpl()
                            val nextIntent = navigator.goToTechnicalIssue(
                                currentActivity = this,
                                screenType = screenType
                            )
                            // Finishing stops Back from returning to this screen from the new one.
                            startActivity(nextIntent)
                            finish()

                        }

                        else -> {
                            // Any other status records an API_TOKEN_ERROR step as pending for this
                            // customer, with the sequence and ucic taken from the reply.
                            loadingDialog.D()

                            val currentSequence = it.data.customerWorkFlowSequence
                            val ucic = it.data.ucicCode
                            // This local shadows the field; toString turns a missing stored value
                            // into the text "null" rather than null.
                            val authToken = c_2(this, 8).A("xcc-auth").toString()

                            viewModel.updateCustomerWorkFlow(
                                authToken,
                                WorkFlowDto(
                                    currentSequence = currentSequence,
                                    departmentEntityId = 5,
                                    ucic = ucic,
                                    workFlowEnum = WorkflowName.API_TOKEN_ERROR.id,
                                    workFlowStageStatus = getString(R.string.pending),
                                    workFlowInfo = "NA")

                            )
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
                is DataState.Loading -> {

                }

                is DataState.Success -> {
                    binding.button.isEnabled = true
                    // The dialog is dismissed only for the error status value; for other statuses
                    // it stays up.
                    if (it.data.status == TechnicalIssue.ERROR_STATUS_RESPONSE) {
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
        viewModel.updateCustomerWorkFlowResponse.observe(this) {
            when (it) {
                is DataState.Loading -> {

                }

                is DataState.Success -> {
                    binding.button.isEnabled = true

                    // Once the workflow update reports the error status, state polling starts.
                    if (it.data.status == TechnicalIssue.ERROR_STATUS_RESPONSE) {
                        val mainHandler = Handler(Looper.getMainLooper())

                        // The runnable re-posts itself, so getState repeats every
                        // pollIntervalMillis (3000 ms, about every 3 s).
                        val runnable: Runnable = object : Runnable {
                            override fun run() {
                                viewModel.getState(authToken)
                                mainHandler.postDelayed(this, pollIntervalMillis)
                            }
                        }

                            // Clears anything already queued on this handler before the first
                            // immediate poll.
                            mainHandler.removeCallbacksAndMessages(null)
                            loadingDialog.O()
                            mainHandler.post(runnable)



                    }
                }
                is DataState.Error -> {
                    binding.button.isEnabled = true
                    ToastUtil.showToast(this, resources.getString(R.string.error_message_loan))
                }

                DataState.Idle -> {}
            }
        }
        // Created after the observers are registered; LiveData only delivers to an owner that is
        // at least started, which is after onCreate returns, so the observers never see this
        // unset.
        loadingDialog= c_2(this, 7)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // Back closes every activity in this task, not just this one.
        this@ActivityTechnicalIssue.finishAffinity()
    }
    fun onClickTryAgain(view: View) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = connectivityManager.activeNetwork
        val capabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
        // Both capabilities are needed: INTERNET says the network claims access, VALIDATED says
        // the system confirmed it reaches the internet.
        val isConnected = network != null && capabilities != null && capabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        if (isConnected) {
            // The button stays disabled until a reply re-enables it, which blocks repeated
            // requests while one is pending.
            binding.button.isEnabled = false
            loadingDialog.O()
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
