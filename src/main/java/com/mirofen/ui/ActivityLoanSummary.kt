/*
 * Shows the loan summary for the first offer of the first product in the KYC JSON passed as the
 * "data" intent extra, and lets the user proceed or request a sanction letter. onCreate sets up
 * the edge-to-edge layout and registers observers for the view model's two document responses. It
 * then parses the extra once to fill the labels, choosing between a month-based schedule list with
 * summed totals and a single-payment, day-based view. Button taps rebuild a LoanSummaryRequest
 * from the same stored JSON through buildLoanSummaryRequest and pass it, with the auth token, to
 * the view model. Both dataJson and authToken are set in onCreate before any click can read them.
 */
package com.mirofen.ui

import app.loan.LoanSummaryResultHandler
import app.network.ApiResult
import app.ui.adapters.MultiTypeAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirofen.R
import com.mirofen.models.KYCData
import com.mirofen.models.LoanDetails
import com.mirofen.models.LoanOfferAccepted
import com.mirofen.models.LoanSummaryRequest
import com.mirofen.models.PaymentItem
import com.mirofen.models.SelectedLoanOffer
import com.mirofen.models.Tenure
import com.mirofen.utils.formatDate
import com.mirofen.utils.formatRupee
import com.mirofen.utils.SingleUseProvider
import com.mirofen.viewmodel.LoanSummaryViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoanSummaryBinding
import io.sentry.internal.debugmeta.c_2

@AndroidEntryPoint
class ActivityLoanSummary : Hilt_ActivityLoanSummary() {

    lateinit var binding: LoanSummaryBinding

    lateinit var loadingDialog: c_2

    val viewModel: LoanSummaryViewModel by viewModels()

    /**
     * Raw JSON from the intent, kept so buildLoanSummaryRequest can parse it again on every click
     * instead of holding parsed objects.
     */
    var dataJson: String? = null
    var authToken: String? = null
    /**
     * Assigned only in the month-based branch of onCreate, so reading it after a day-based offer
     * would throw.
     */
    lateinit var adapter: MultiTypeAdapter

    companion object {

        const val DEFAULT_POSITION = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With edge-to-edge on, content draws behind the system bars, which is why the insets
        // listener below pads the root layout.
        this.enableEdgeToEdge()
        WindowCompat.getInsetsController(
            window,
            window.decorView
        ).apply {
            // False keeps the status bar icons light, to suit a dark top area.
            isAppearanceLightStatusBars = false
        }
        binding = LoanSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sets the root layout's margins to the system bar insets, so content sits clear of the
        // bars. Returning CONSUMED stops child views from applying the same insets a second time.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootlayout)) { insets_view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val layoutParams = insets_view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = insets.left
            layoutParams.topMargin = insets.top
            layoutParams.rightMargin = insets.right
            layoutParams.bottomMargin = insets.bottom

            WindowInsetsCompat.CONSUMED
        }

        loadingDialog = c_2(this, 7)
        authToken = c_2(this, 8).getString("xcc-auth")

        // The key fact statement (the loan summary) and the sanction letter arrive once each as
        // PDFs; LoanSummaryResultHandler saves and opens them.
        viewModel.initiateKFAResponse.observe(this) {
            // The two observers differ only in the integer passed to the handler. The cast is
            // unchecked, so the LiveData must emit SingleUseProvider values.
            LoanSummaryResultHandler(this, 0).invoke(it as SingleUseProvider<ApiResult<*>>)
        }

        viewModel.initiateSansionLetterResponse.observe(this) {
            LoanSummaryResultHandler(this, 1).invoke(it as SingleUseProvider<ApiResult<*>>)
        }


        dataJson = intent.getStringExtra("data")
        if (dataJson != null) {
            val extra = dataJson
            val gson = Gson()
            val data = gson.fromJson(extra, KYCData::class.java)
            // Every lookup uses getOrNull and safe calls, so an empty or missing list leaves the
            // labels with fallback values instead of throwing.
            var defaultOffer = data?.productLoanOffers?.getOrNull(0)?.offers?.getOrNull(0)
            var firstSchedule = defaultOffer?.amortizationSchedules?.getOrNull(0)

            // loan amount
            val loanAmount = data?.productLoanOffers?.getOrNull(0)?.loanAmount
            binding.loanAmount.text = "₹$loanAmount"

            val dueDate = firstSchedule?.endDate ?: ""
            binding.dueDateValue.text = formatDate(dueDate)

            // loan amount
            val loanAmountInt = data?.productLoanOffers?.getOrNull(0)?.loanAmount ?: 0
            binding.processingFeeAmount.text = "₹$loanAmountInt"

            // processingFee
            val processingFee = defaultOffer?.feeDetails?.processingFee?.amount ?: 0
            binding.feeAmount.text = "₹$processingFee"

            // amountDisbursable
            val amountDisbursable = defaultOffer?.amountDisbursable ?: 0
            binding.disbursedAmount.text = "₹$amountDisbursable"

            // amountDisbursable
            val totalRepayAmountVal = defaultOffer?.amountDisbursable ?: 0
            binding.disbursableAmount.text = "₹$totalRepayAmountVal"

            val months = defaultOffer?.loanTenure?.months ?: 0
            val days = defaultOffer?.loanTenure?.days ?: 0

            // loan months or days
            val monthsOrDays = if (months > 0) {
                "$months Months"
            } else {
                "$days Days"
            }

            binding.loanMonthsOrDays.text = monthsOrDays


            if (months > 0) {

                binding.paymentScheduleTotalLayout.visibility = View.VISIBLE

                binding.loanTotalRepay.text = "Total Repayment Amount"
                binding.interestAmountLabel.text = "Total Interest Amount"

                // amortizationSchedules list
                val amortizationSchedules = defaultOffer?.amortizationSchedules ?: emptyList()
                // Numbers the installments from 1, so three schedules become items 1, 2 and 3, all
                // marked unpaid.
                val paymentItems = amortizationSchedules.mapIndexed { index, schedule ->
                    PaymentItem(
                        index = index + 1,
                        date = formatDate(schedule.endDate ?: ""),
                        amount = formatRupee(schedule.emi),
                        isPaid = false
                    )
                }
                adapter = MultiTypeAdapter(paymentItems, DEFAULT_POSITION)
                binding.scheduleRecyclerView.layoutManager = LinearLayoutManager(this)
                binding.scheduleRecyclerView.adapter = adapter

                // interest
                val totalInterest =
                    defaultOffer?.amortizationSchedules?.sumOf { it.interest ?: 0.0 } ?: 0.0
                val formatedTotalInterest = "%.2f".format(totalInterest)
                binding.interestAmount.text =
                    "₹$formatedTotalInterest"

                // emi
                var totalEmi = 0.0
                // Sums the EMIs of all schedules the same way as interest, treating a null EMI as
                // zero.
                defaultOffer?.amortizationSchedules?.forEach { totalEmi += it.emi ?: 0.0 }
                val formatedTotalEmi = "%.2f".format(totalEmi)
                binding.totalRepayAmount.text = "₹$formatedTotalEmi"

            } else {

                binding.loanTotalRepay.text = "Repayment Amount"
                binding.interestAmountLabel.text = "Interest Amount"

                binding.paymentScheduleTotalLayout.visibility = View.GONE

                // Day-based offers show the first schedule's interest and EMI directly instead of
                // totals over all schedules.
                binding.interestAmount.text = formatRupee(firstSchedule?.interest ?: null)
                binding.totalRepayAmount.text = formatRupee(firstSchedule?.emi ?: null)
            }

        }

        binding.proceedButton.setOnClickListener {
            val request = buildLoanSummaryRequest()
            if (request != null) {
                // authToken is passed even when null here, unlike the sanction letter path, which
                // needs a non-null token.
                viewModel.createLoanSummary(authToken, request)
            } else {
                Toast.makeText(
                    this,
                    "Invalid loan offer data.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        binding.initateSansionLetter.setOnClickListener {
            if (dataJson != null) {
                val extra = dataJson
                val gson = Gson()
                val kycData = gson.fromJson(extra, KYCData::class.java)
                // Does nothing, with no toast, if the token is null or buildLoanSummaryRequest
                // returns null. The toast below covers only a missing extra.
                authToken?.let { token -> buildLoanSummaryRequest()?.let { viewModel.initiateSansionLetter(token, it) } }
            }else {
                Toast.makeText(
                    this,
                    "Invalid ID.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    /**
     * Returns null when the JSON is absent or has no product offer, no offer, or no schedule, so
     * callers can show an error instead of sending a partial request.
     */
    fun buildLoanSummaryRequest(): LoanSummaryRequest? {
        val gson = Gson()
        val data = gson.fromJson(dataJson, KYCData::class.java) ?: return null
        val productOffer = data.productLoanOffers?.firstOrNull() ?: return null
        val selectedOffer = productOffer.offers.firstOrNull() ?: return null
        // The first schedule supplies repaymentAmount and totalInterestAmount. repaymentDates and
        // totalNoOfInstallments, by contrast, cover every schedule.
        val firstSchedule = selectedOffer.amortizationSchedules.firstOrNull() ?: return null

        return LoanSummaryRequest(
            loanOfferAccepted = LoanOfferAccepted(
                selectedLoanOffer = SelectedLoanOffer(
                    selectedLoanAmount = productOffer.loanAmount,
                    tenure = Tenure(
                        days = selectedOffer.loanTenure.days,
                        months = selectedOffer.loanTenure.months
                    ),
                    productCode = productOffer.productCode
                )
            ),
            loanDetails = LoanDetails(
                disbursementAmount = selectedOffer.amountDisbursable,
                repaymentAmount = firstSchedule.emi,
                repaymentDates = selectedOffer.amortizationSchedules.map { it.endDate },
                totalInterestAmount = firstSchedule.interest,
                totalProcessingFee = selectedOffer.feeDetails.processingFee.amount,
                totalNoOfInstallments = selectedOffer.amortizationSchedules.size,
                rateOfInterest = selectedOffer.interestRateDetails.interestRate
            )
        )
    }

    override fun onBackPressed() {
        // Calls finish after the default back handling.
        super.onBackPressed()
        finish()
    }

    /**
     * Takes a View so its signature fits a click handler bound from a layout.
     */
    fun onClickBack(view: View) {
        finish()
    }
}
