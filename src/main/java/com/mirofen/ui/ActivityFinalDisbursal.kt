package com.mirofen.ui

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import com.mirofen.R
import com.mirofen.databinding.ActivityFinalDisbursalBinding
import com.mirofen.viewmodel.FinalDisbursalViewModel
import io.sentry.internal.debugmeta.c_2

class ActivityFinalDisbursal : Hilt_ActivityFinalDisbursal() {

    private lateinit var binding: ActivityFinalDisbursalBinding
    private val viewModel: FinalDisbursalViewModel by viewModels()

    private var xccAuth: String? = null

    lateinit var loadingDialog: c_2
    /**
     * Interval in milliseconds, 3000 being 3 seconds.
     */
    var pollIntervalMillis = 3000L

    /**
     * Leaving this screen by back closes the whole task, not only this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        binding = ActivityFinalDisbursalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Stored auth value sent with the state request
        xccAuth = c_2(this, 8).A("xcc-auth")
        loadingDialog = c_2(this, 7)
        viewModel.updateErrorMessageResponse.observe(
            this,
            object : Observer<BaseResponse<UpdateErrorMessageResponse?>> {
                override fun onChanged(response: BaseResponse<UpdateErrorMessageResponse?>) {
                }
            })

        viewModel.getStateResponse.observe(
            this,
            object : Observer<BaseResponse<StateResponse?>> {
                override fun onChanged(response: BaseResponse<StateResponse?>) {
                    // The loader is dismissed before routing, so each navigation branch starts
                    // with no dialog on screen.
                    loadingDialog.D()
                    if (response.getStatusCode() == 200) {
                        when (response.data?.state) {
                            StateType.MORA -> {
                                navigateMoraScreen(result = response.data.data)
                            }

                            StateType.LOAN_OFFER -> {
                                navigateLoanOfferScreen(result = response.data.data)
                            }

                            StateType.REPEAT_OFFER -> {
                                navigateRepeatLoanOfferScreen(result = response.data.data)
                            }

                            StateType.REPEAT_NACH -> {
                                navigateRepeatNachSetupScreen(result = response.data.data)
                            }

                            StateType.KFS -> {
                                navigateKfsScreen(result = response.data.data)
                            }

                            StateType.REPEAT_KFS -> {
                                navigateRepeatKfsScreen(result = response.data.data)
                            }

                            StateType.ENACH -> {
                                navigateNachSetupScreen(result = response.data.data)
                            }

                            StateType.ENACH_VERIFICATION -> {
                                navigateNachVerificationScreen(result = response.data.data)
                            }

                            StateType.REPEAT_NACH_VERIFICATION -> {
                                navigateRepeatNachVerificationScreen(result = response.data.data)
                            }

                            StateType.DISBURSAL -> {
                                navigateDisbursalScreen(result = response.data.data)
                            }

                            StateType.LOAN_STATUS_POLLING -> {
                                navigateFinalDisbursalScreen(result = response.data.data)
                            }

                            StateType.REJECTED -> {
                                navigateLoanRejectionScreen(result = response.data.data)
                            }

                            StateType.RISK -> {
                                navigateRiskScreen(result = response.data.data)
                            }

                            StateType.MAKER_CHECKER -> {
                                navigateMakerCheckerScreen(result = response.data.data)
                            }

                            StateType.BANK_VERIFICATION -> {
                                navigateBankVerificationScreen(result = response.data.data)
                            }

                            else -> {
                                // Unknown or missing states land here; the loader is dismissed and
                                // the button re-enabled so the user can try again.
                                loadingDialog.D()
                                binding.continueButton.isEnabled = true
                                this@ActivityFinalDisbursal.showToast()
                            }
                        }
                    } else {
                        // Any non-200 status ends the same way as an unknown state: loader
                        // dismissed, button re-enabled, toast shown.
                        loadingDialog.D()
                        binding.continueButton.isEnabled = true
                        this@ActivityFinalDisbursal.showToast()
                    }
                }
            })

        viewModel.updateCustomerWorkFlowResponse.observe(
            this,
            object : Observer<BaseResponse<UpdateCustomerWorkFlowResponse?>?> {
                override fun onChanged(response: BaseResponse<UpdateCustomerWorkFlowResponse?>?) {
                    // A null response fails this check and takes the error path.
                    if (response?.getStatusCode() == 200) {
                        // A successful workflow update is followed at once by a fresh state
                        // request, so the next screen comes from the server state and not from
                        // this response.
                        viewModel.getState(xccAuth)
                    } else {
                        loadingDialog.D()
                        binding.continueButton.isEnabled = true
                        // An empty string is shown when the response carries no message.
                        UiDialogs.showError(
                            this@ActivityFinalDisbursal,
                            "Workflow Update Failed",
                            response?.getMessage() ?: "",
                            "OK"
                        ) {
                        }
                    }
                }
            })

        val loanStatus = intent.getStringExtra("loan_status")


        // With "process" the approved animation and status icon are shown; with "approved" the
        // processing animation is shown and the icon hidden. Any other value, or no extra, leaves
        // the layout defaults untouched.
        if (loanStatus == "process") {
            binding.processingAnimation.visibility = View.GONE
            binding.approvedAnimation.visibility = View.VISIBLE
            binding.statusText.text =
                resources.getString(R.string.text_final_disbursal_processing)
            binding.statusIcon.visibility = View.VISIBLE
        } else if (loanStatus == "approved") {
            binding.processingAnimation.visibility = View.VISIBLE
            binding.approvedAnimation.visibility = View.GONE
            binding.statusText.text =
                resources.getString(R.string.text_final_disbursal_approved)
            binding.statusIcon.visibility = View.GONE

        }


    }

    fun redirectToContinue(view: View) {
        // The button stays disabled until the state observer re-enables it on failure, which
        // blocks repeated requests while one is pending.
        binding.continueButton.isEnabled = false
        // Show the loader while the state is requested
        loadingDialog.O()
        // Sent with the auth value read in onCreate, which may be null if nothing was stored.
        viewModel.getState(xccAuth)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the loader on teardown so no dialog outlives the activity.
        loadingDialog.D()
    }

}
