/*
 * Runs the repayment dashboard: it shows the dues, starts a pay-in and sends the payment result on
 * to the next screen. onCreate sets up edge-to-edge drawing and reads the stored auth token and
 * customer journey type. It then creates loadingDialog and attaches the view-model observers, the
 * click listeners and the result launcher. Every onResume shows loadingDialog and requests the
 * repayment details again, so the dues reload whenever the customer returns from a screen opened
 * here. onDestroy clears held references and the dialog, and back press ends this activity and the
 * ones below it through finishAffinity.
 */
package com.mirofen.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.aadhaar.FunctionObserverAdapter
import app.callbacks.CallbackDispatcher
import app.loan.RepaymentClickListener
import app.loan.RepaymentResultHandler
import com.mirofen.R
import com.mirofen.models.LoanRepaymentModel
import com.mirofen.viewmodel.RepaymentDashboardViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.LayoutBinding
import h4.WindowInsetsControllerHelper
import io.sentry.internal.debugmeta.c_2
import z1.Api30WindowInsetsController
import z1.Api35WindowInsetsController
import z1.LegacyWindowInsetsController
import androidx.core.view.ViewCompat as ViewInsetsCompat

@AndroidEntryPoint
class ActivityRepayment : Hilt_ActivityRepayment() {

    lateinit var binding: LayoutBinding
    val viewModel : RepaymentDashboardViewModel by viewModels()
    /**
     * Cleared in onDestroy along with profileResultLauncher.
     */
    var loanRepaymentModel: LoanRepaymentModel? = null
    /**
     * Read under xcc-auth in onCreate and sent with every repayment-details request in onResume.
     */
    var authToken: String? = null
    lateinit var loadingDialog: c_2
    var redirectionDelay = 3000L
    /**
     * Set by initClickListener during onCreate and cleared in onDestroy, so it is null before
     * onCreate runs and after onDestroy.
     */
    var profileResultLauncher: ActivityResultLauncher<Intent>? = null

    // Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        val windowDecorView = window.decorView
        val keyboardHelper = WindowInsetsControllerHelper(windowDecorView)
        // SDK 35 and above, 30 to 34, and below 30 each get their own controller, and every one is
        // called with setLightStatusBars(false).
        val sdkInt = Build.VERSION.SDK_INT
        // Insets controller implementation for the running platform version
        (if (sdkInt >= 35) Api35WindowInsetsController(window, keyboardHelper)
        else if (sdkInt >= 30) Api30WindowInsetsController(window, keyboardHelper)
        else LegacyWindowInsetsController(window, keyboardHelper)).setLightStatusBars(false)
        binding = LayoutBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Insets pass through untouched, and the listener replaces the status bar background
        // view's own inset handling.
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.statusBarBackground)) { v, insets -> insets }

        authToken = c_2(this, 8).getString("xcc-auth")
        c_2(this, 8).getString("google_advertising_id")
        // Any exception from this read yields an empty string, and an empty string hides the
        // profile icon below.
        val customerJourneyType = try {
            c_2(this, 8).getString("customerJourneyType")
        } catch (e: Exception) {
            ""
        }

        // Only the exact value REPEAT_CUSTOMER_JOURNEY shows IVProfile; null, empty or any other
        // value hides it.
        if (customerJourneyType == "REPEAT_CUSTOMER_JOURNEY") {
            binding.IVProfile.visibility = View.VISIBLE
        } else {
            binding.IVProfile.visibility = View.GONE
        }

        // This has to be set here, because onResume runs right after onCreate and shows the dialog
        // at once.
        loadingDialog = c_2(this, 7)

        initializeViewModelObservers()
        initClickListener()
    }

    override fun onResume() {
        super.onResume()
        // The dialog is shown before each request, on every resume, including the first one right
        // after onCreate.
        loadingDialog.show()
        viewModel.getLoanRepaymentDetails(authToken)
    }

    override fun onDestroy() {
        super.onDestroy()
        loanRepaymentModel = null
        profileResultLauncher = null
        // The dialog is dismissed only when this value is a non-null dialog that is showing; its
        // dismiss listener is then cleared on the same value.
        val shownDialog = (loadingDialog.Z as Lazy<*>).value as Dialog?
        if (shownDialog != null && shownDialog.isShowing) {
            loadingDialog.dismiss()
            val dismissedDialog = (loadingDialog.Z as Lazy<*>).value as Dialog?
            dismissedDialog?.setOnDismissListener(null)
        }
        binding.root.postDelayed({ Runtime.getRuntime().gc() }, 100L)
    }

    override fun onBackPressed() {
        // super.onBackPressed finishes this activity, and finishAffinity then also finishes the
        // activities below it in the task that share its affinity.
        super.onBackPressed()
        finishAffinity()
    }

    /**
     * The View parameter lets this method serve as a layout onClick handler; all it does is open
     * ActivityProfile.
     */
    fun onClickProfile(view: View) {
        startActivity(Intent(this, ActivityProfile::class.java))
    }

    // Initialization Methods

    private fun initClickListener() {
        // The link opens the repayment summary with the loan's details (RepaymentClickListener 0).
        binding.okayTextView.setOnClickListener(RepaymentClickListener(this, 0))

        // Repay now starts the pay-in (RepaymentClickListener 1); its answer opens the payment kit.
        binding.repayNowButton.setOnClickListener(RepaymentClickListener(this, 1))

        // This is registered from onCreate by way of initClickListener, because
        // registerForActivityResult must run before the activity reaches STARTED. The payment kit
        // answers through it; CallbackDispatcher (kind 12) opens the success or failure screen.
        profileResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(12, this)
        )
    }

    /**
     * The view model posts ApiResult values; RepaymentResultHandler shows the dues (0), opens the
     * payment kit for a pay-in (1) and routes the customer state (3, and 4 with its poll delay).
     */
    private fun initializeViewModelObservers() {
        viewModel.getCustomerRepaymentResponse.observe(this, FunctionObserverAdapter(22, RepaymentResultHandler(this, 0)))
        viewModel.getPayInResponse.observe(this, FunctionObserverAdapter(22, RepaymentResultHandler(this, 1)))
        viewModel.updateCustomerWorkFlowResponse.observe(this, FunctionObserverAdapter(22, RepaymentResultHandler(this, 3)))
        viewModel.getStateResponse.observe(this, FunctionObserverAdapter(22, RepaymentResultHandler(this, 4)))
        // Error messages go through the same handler kind, 3, as the workflow update, so both are
        // routed the same way.
        viewModel.updateErrorMessageResponse.observe(this, FunctionObserverAdapter(22, RepaymentResultHandler(this, 3)))
    }

    companion object {
        @JvmField
        val DEFAULT_REPAYMENT_STATE = 0
    }
}
