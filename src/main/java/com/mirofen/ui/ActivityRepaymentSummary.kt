/*
 * Shows a repayment summary for one loan passed in the launching intent, filling text fields,
 * status styling and a one-row payment list from it. Four view-model streams are observed through
 * handlers built with different mode numbers, and the pay button gets a listener holding the loan
 * data and this activity. A result launcher receives the outcome of the launched payment screen.
 * On a non-OK result it dismisses the loading dialog and makes the pay button clickable again
 * before passing the result to a dispatcher. The launcher is registered in onCreate; onDestroy
 * clears it and closes a dialog that is still showing.
 */
package com.mirofen.ui

import app.aadhaar.FunctionObserverAdapter
import app.callbacks.CallbackDispatcher
import app.loan.RepaymentSummaryHandler
import app.ui.adapters.ActionClickListener
import app.ui.adapters.MultiTypeAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirofen.R
import com.mirofen.models.LoanRepaymentModel
import com.mirofen.models.PayInApiResponse
import com.mirofen.models.PaymentItem
import com.mirofen.utils.LoadingDialog
import com.mirofen.utils.SharedPre
import com.mirofen.viewmodel.RepaymentSummaryViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityRepaymentSummaryBinding
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class ActivityRepaymentSummary : Hilt_ActivityRepaymentSummary() {

    companion object {
        const val defaultState = 0
    }

    /**
     * Assigned in onCreate before any view is touched; being lateinit, reading it earlier throws.
     */
    lateinit var binding: ActivityRepaymentSummaryBinding
    /**
     * Filled in onCreate from the stored "xcc-auth" value.
     */
    var authToken: String? = null
    /**
     * Nullable so onDestroy can drop it; launches go through a safe call, so nothing starts once
     * it is null.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    val viewModel: RepaymentSummaryViewModel by viewModels()
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: MultiTypeAdapter
    lateinit var loadingDialog: LoadingDialog
    /** The wait before the router polls the customer state again (RepaymentSummaryHandler). */
    var delayMillis = 3000L

    /**
     * Only closes the screen; the View parameter gives it the shape of a click handler.
     */
    fun onClickBack(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge lets content draw behind the system bars, which is why the insets listener
        // below pads the root layout.
        enableEdgeToEdge()
        // False asks for light status-bar icons, suited to a dark background behind them.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false

        binding = ActivityRepaymentSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set window insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_layout_repay_summary)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom are padded; for example, a 24dp status bar gives 24dp top
            // padding, while left and right padding stay as they were.
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        authToken = SharedPre(this).getString("xcc-auth")
        SharedPre(this).getString("google_advertising_id")
        // Must exist before onDestroy runs, since onDestroy reads it without a check.
        loadingDialog = LoadingDialog(this)

        // The view model posts ApiResult values; RepaymentSummaryHandler opens the payment kit for
        // a pay-in answer (0) and routes the customer state (1, 2, and 3 with its poll delay).
        viewModel.getPayInResponse.observe(this, FunctionObserverAdapter(22, RepaymentSummaryHandler(this, 0)))

        viewModel.updateCustomerWorkFlowResponse.observe(this, FunctionObserverAdapter(22, RepaymentSummaryHandler(this, 1)))

        viewModel.getStateResponse.observe(this, FunctionObserverAdapter(22, RepaymentSummaryHandler(this, 3)))

        viewModel.updateErrorMessageResponse.observe(this, FunctionObserverAdapter(22, RepaymentSummaryHandler(this, 2)))

        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Null when the extra is absent; then every field keeps its layout default and the payment
        // list is empty.
        val loanData = intent.getParcelableExtra<LoanRepaymentModel>("loan_data")
        loanData?.let {
            // A string template prints a null amount as the text "null", so a missing amount shows
            // as "₹null"; an amount of 2500 shows as "₹2500".
            val formattedEMIAmount = "₹${loanData.loanDetails?.emiDueAmount}"
            binding.tvEmiAmount.setText(formattedEMIAmount)
            binding.tvLoanAccountNumber.setText(loanData.loanDetails?.loanAccountNumber)
            binding.tvLoanStatus.setText(loanData.loanDetails?.loanTimelineStatus)
            binding.tvLoanTenure.setText(loanData.loanDetails?.loanTenureInDays)
            binding.tvPrincipalAmount.setText("₹" + loanData.loanDetails?.principalLoanAmount)
            binding.tvEmiDueAmount.setText("₹" + loanData.loanDetails?.emiDueAmount)
            // The stored year-month-day text is reordered to day-month-year for display; with a
            // null due date the let is skipped and null is set.
            binding.tvDueDate.setText(loanData.loanDetails?.emiDueDate?.let { emiDueDate ->
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val displayFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                displayFormat.format(inputFormat.parse(emiDueDate)!!)
            })
            binding.tvInterestAmount.setText("₹" + loanData.loanDetails?.totalInterestAmount)
            // Case-sensitive match: "ACTIVE" hides the overdue and late-fee rows, "OVERDUE" shows
            // and fills them, and any other value only recolours the status text, leaving those
            // rows as inflated.
            if (loanData.loanDetails?.loanTimelineStatus == "ACTIVE") {
                binding.layoutOverdueCharges.setVisibility(View.GONE)
                binding.layoutLateFees.setVisibility(View.GONE)
                binding.tvLoanStatus.background = resources.getDrawable(R.drawable.status_background)
                binding.btnPay.backgroundTintList = ContextCompat.getColorStateList(this, R.color.enabled_Button_color)
            } else if (loanData.loanDetails?.loanTimelineStatus == "OVERDUE") {
                binding.tvLoanStatus.background = resources.getDrawable(R.drawable.overdue_status_background)
                binding.layoutOverdueCharges.setVisibility(View.VISIBLE)
                binding.layoutLateFees.setVisibility(View.VISIBLE)
                binding.tvOverdueCharges.setText("₹" + loanData.loanDetails?.overDueCharges)
                binding.tvLateFees.setText("₹" + loanData.loanDetails?.lateFees)
                binding.btnPay.backgroundTintList = ContextCompat.getColorStateList(this, R.color.enabled_overdue_color)
            } else {
                binding.tvLoanStatus.setTextColor(getColor(R.color.default_status_color))
            }
        }

        // Copied to a local so the null check below lets it be used as a non-null date.
        var emiDueDate = loanData?.loanDetails?.emiDueDate
        // A row is built only when the loan, its details and its due date are all present.
        val item = if (loanData != null && loanData.loanDetails != null && emiDueDate != null) {
            PaymentItem(
                index = 1,
                date = emiDueDate,
                amount = "₹" + loanData.loanDetails?.emiDueAmount,
                isPaid = false
            )
        } else {
            // No row is shown in this case.
            null
        }
        // listOfNotNull drops a null item, so the adapter gets either one row or an empty list.
        adapter = MultiTypeAdapter(listOfNotNull(item), 0)
        recyclerView.adapter = adapter

        binding.btnPay.setOnClickListener(ActionClickListener(2, loanData, this))


        // Registered in onCreate, before the activity starts, as the result API requires. Every
        // result, OK or not, reaches the dispatcher after the failure handling.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) {
                // Handle failure or cancellation
                loadingDialog.dismiss()
                // Lets the customer try paying again after a cancelled or failed attempt.
                binding.btnPay.isClickable = true
                binding.btnPay.backgroundTintList = ContextCompat.getColorStateList(this, R.color.enabled_overdue_color)

            }
            // The payment kit's answer ("payment_response") opens the success or failure screen.
            CallbackDispatcher(13, this).onActivityResult(result)
        }
    }

    // Function to update UI based on payment response
    private fun updateUI(payInApiResponse: PayInApiResponse) {
        // A missing payment URL is passed on as an empty string.
        val url: String = payInApiResponse.data.paymentUrl?:"" // Access paymentUrl from data

        val urlIntent = Intent(this, WebViewUrlActivity::class.java)
        urlIntent.putExtra("url", url)
        // The extra is added only when present, so the receiving screen finds no "extra_id" key
        // rather than a null value.
        if (payInApiResponse.data.extraId!=null){
            urlIntent.putExtra("extra_id", payInApiResponse.data?.extraId)
        }
        // Does nothing once onDestroy has cleared the launcher.
        resultLauncher?.launch(urlIntent)

    }
    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference so no later launch goes through this destroyed activity.
        resultLauncher = null // Clear the launcher reference
        // Only a loading dialog that is still showing is dismissed, and its dismiss listener is
        // then removed.
        if (((loadingDialog.Z as Lazy<*>).value as Dialog?)?.isShowing == true) {
            loadingDialog.dismiss()
            ((loadingDialog.Z as Lazy<*>).value as Dialog?)?.setOnDismissListener(null)
        }
        binding.root.postDelayed(Runnable {
        }, 100)
    }
}
