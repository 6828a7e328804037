package com.mirofen.ui

import activityresult.ResultLauncher
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.fragment.app.U_2
import com.mirofen.R
import com.mirofen.models.LoanRepaymentModel
import com.mirofen.viewmodel.RepaymentDashboardViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import databinding.LayoutBinding
import holders.DialogHolder
import insetscontroller.WindowInsetsControllerHelper
import io.sentry.internal.debugmeta.c_2
import viewcompat.Api30WindowInsetsController
import viewcompat.Api35WindowInsetsController
import viewcompat.LegacyWindowInsetsController
import viewcompat.ViewInsetsCompat

@AndroidEntryPoint
class ActivityRepayment : Hilt_ActivityRepayment() {

    lateinit var binding: LayoutBinding
    val viewModel : RepaymentDashboardViewModel by viewModels()
    var loanRepaymentModel: LoanRepaymentModel? = null
    var token: String? = null
    lateinit var loadingDialog: c_2
    var redirectionDelay = 3000L
    var profileResultLauncher: ResultLauncher<*>? = null

    // Lifecycle Methods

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
        binding = LayoutBinding.inflate(layoutInflater)

        setContentView(binding.root)
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.statusBarBackground)) { v, insets -> insets }

        token = c_2(this, 8).A("xcc-auth")
        c_2(this, 8).A("google_advertising_id")
        // Any exception from the lookup falls back to an empty string, so the profile icon stays
        // hidden.
        val customerJourneyType = try {
            c_2(this, 8).A("customerJourneyType")
        } catch (e: Exception) {
            ""
        }

        // Only an exact match on this journey type shows the profile icon. Every other value,
        // including an empty one, gives GONE.
        if (customerJourneyType == "REPEAT_CUSTOMER_JOURNEY") {
            binding.IVProfile.visibility = View.VISIBLE
        } else {
            binding.IVProfile.visibility = View.GONE
        }

        loadingDialog = c_2(this, 7)

        initializeViewModelObservers()
        initClickListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the repayment details are refetched each
        // time the screen comes back to the front.
        loadingDialog.O()
        viewModel.getLoanRepaymentDetails(token)
    }

    override fun onDestroy() {
        super.onDestroy()
        loanRepaymentModel = null
        profileResultLauncher = null
        // The dialog is touched only while it is showing. After D() its dismiss listener is
        // cleared so nothing is called back into this destroyed activity.
        val shownDialog = (loadingDialog.Z as DialogHolder).value as Dialog?
        if (shownDialog != null && shownDialog.isShowing) {
            loadingDialog.D()
            val dismissedDialog = (loadingDialog.Z as DialogHolder).value as Dialog?
            dismissedDialog?.setOnDismissListener(null)
        }
        binding.root.postDelayed({ Runtime.getRuntime().gc() }, 100L)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also finishes the activities below this one in the task, so back leaves
        // the app's stack rather than returning to an earlier screen.
        finishAffinity()
    }

    fun onClickProfile(view: View) {
        startActivity(Intent(this, ActivityProfile::class.java))
    }

    // Initialization Methods

    private fun initClickListener() {
        binding.okayTextView.setOnClickListener {
            finish()
        }

        binding.repayNowButton.setOnClickListener {
            loadingDialog.O()
            viewModel.initiatePayIn(token)
        }

        // This is registered from onCreate by way of initClickListener, because
        // registerForActivityResult must run before the activity reaches STARTED.
        profileResultLauncher = registerForActivityResult(U_2(3)) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val profileJsonString = result.data?.getStringExtra("profile")
                val profileJsonUrl = result.data?.getStringExtra("profileUrl")
                // Only the literal string "true" is acted on. A missing extra or any other value
                // leaves the result ignored.
                when (profileJsonUrl) {
                    "true" -> {
                        val updateProfileRequestModel = Gson().fromJson(
                            profileJsonString,
                            UpdateProfileRequestModel::class.java
                        )
                        // This starts a chain. A successful getState triggers
                        // updateCustomerWorkFlow with VKYC_PENDING, and a successful workflow
                        // update then calls initiatePayIn.
                        viewModel.getState(token, updateProfileRequestModel.pincode)
                    }
                }
            }
        }
    }

    private fun initializeViewModelObservers() {
        viewModel.getCustomerRepaymentResponse.observe(this) { it ->
            loadingDialog.D()
            when (it.status) {
                Status.SUCCESS -> {
                    val body = it.data
                    if (body?.status == "SUCCESS") {
                        val repaymentData  = body.data
                        loanRepaymentModel = repaymentData

                        val repaymentDate = body.data.repaymentDate
                        // The !! throws if a SUCCESS body comes back without a repaymentDate.
                        val repaymentDay = DateUtils.getFormattedDate(repaymentDate!!)
                        val daySuffix = DateUtils.getDayOfMonthSuffix(
                            DateUtils.getFormattedDate(repaymentDay).toInt()
                        )
                        // The day text is built as day, then suffix, then " of ". The month name
                        // and the getFormattedDate2 value are appended to it below.
                        val formattedDate = DateUtils.getFormattedDate(repaymentDate)
                            .plus(daySuffix)
                            .plus(" of ")

                        val month = DateUtils.getMonth(DateUtils.getFormattedDate2(repaymentDate))
                            .plus(" ")
                            .plus(DateUtils.getFormattedDate2(repaymentDate))

                        binding.repaymentTextView.text = "$formattedDate $month"
                        binding.processingFeesTextView.text =
                            "Rs " + Formatter.getFormattedSpentAmount(repaymentData.loanProcessingFeesAmount.toDouble())
                        binding.loanAmountTextView.text =
                            "Rs " + Formatter.getFormattedSpentAmount(repaymentData.loanDisbursalAmount.toDouble())
                        binding.experianTextView.text =
                            "Rs " + Formatter.getFormattedSpentAmount(repaymentData.experianFeesAmount.toDouble())
                        binding.totalRepaymentTextView.text =
                            "Rs " + Formatter.getFormattedSpentAmount(repaymentData.totalAmount.toDouble())

                    }
                }

                else -> {}
            }
        }

        // Any pay-in emission, whatever its status, only calls D(). The response body is not read
        // here.
        viewModel.getPayInResponse.observe(this) {
            loadingDialog.D()
        }
        viewModel.updateCustomerWorkFlowResponse.observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    loadingDialog.D()
                    val responseBody = response.data
                    if (responseBody?.status == "SUCCESS") {
                        viewModel.initiatePayIn(token)
                    }
                }

                Status.ERROR -> {
                    loadingDialog.D()
                }

                else -> {}
            }
        }

        viewModel.getStateResponse.observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    loadingDialog.D()
                    val bodytest = response.data
                    if (bodytest?.status == "SUCCESS") {
                        // The workflow update is sent only after the state lookup reports SUCCESS
                        // in its body. An HTTP success carrying another body status stops the
                        // chain here.
                        viewModel.updateCustomerWorkFlow(
                            token, CustomerWorkFlowRequest(
                                secondaryworkFlow = "VKYC_PENDING"
                            )
                        )
                    }
                }

                Status.ERROR -> {
                    loadingDialog.D()
                }

                else -> {}
            }
        }

        viewModel.updateErrorMessageResponse.observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    loadingDialog.D()
                }

                Status.ERROR -> {
                    loadingDialog.D()
                }

                else -> {}
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_REPAYMENT_STATE = 0
    }
}
