package com.mirofen.ui

import app.aadhaar.FunctionObserverAdapter
import app.loan.DisbursalStateHandler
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
    val viewModel: FinalDisbursalViewModel by viewModels()

    var xccAuth: String? = null

    lateinit var loadingDialog: c_2
    /**
     * Interval in milliseconds, 3000 being 3 seconds.
     */
    var timeout = 3000L

    companion object {
        const val DEFAULT_FLAG = 0
    }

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
        xccAuth = c_2(this, 8).getString("xcc-auth")
        loadingDialog = c_2(this, 7)
        // The view model posts ApiResult values (state responses); DisbursalStateHandler routes
        // them through CustomerStateRouter: once the loan is disbursed, on to ActivityAccountDisbursal.
        viewModel.updateErrorMessageResponse.observe(this, FunctionObserverAdapter(22, DisbursalStateHandler(this, 1)))

        viewModel.getStateResponse.observe(this, FunctionObserverAdapter(22, DisbursalStateHandler(this, 0)))

        viewModel.updateCustomerWorkFlowResponse.observe(this, FunctionObserverAdapter(22, DisbursalStateHandler(this, 1)))

        val loanStatus = intent.getStringExtra("loan_status")


        // With "process" the processing animation is shown and the status icon hidden; with
        // "approved" the approved animation and status icon are shown. Any other value, or no
        // extra, leaves the layout defaults untouched.
        if (loanStatus == "process") {
            binding.processingAnimation.visibility = View.VISIBLE
            binding.approvedAnimation.visibility = View.GONE
            binding.statusText.text =
                resources.getString(R.string.text_final_disbursal_processing)
            binding.statusIcon.visibility = View.GONE
        } else if (loanStatus == "approved") {
            binding.processingAnimation.visibility = View.GONE
            binding.approvedAnimation.visibility = View.VISIBLE
            binding.statusText.text =
                resources.getString(R.string.text_final_disbursal_approved)
            binding.statusIcon.visibility = View.VISIBLE

        }


    }

    fun redirectToContinue(view: View) {
        // The button stays disabled until the state observer re-enables it on failure, which
        // blocks repeated requests while one is pending.
        binding.continueButton.isEnabled = false
        // Show the loader while the state is requested
        loadingDialog.show()
        // Sent with the auth value read in onCreate, which may be null if nothing was stored.
        viewModel.getState(xccAuth)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the loader on teardown so no dialog outlives the activity.
        loadingDialog.dismiss()
    }

}
