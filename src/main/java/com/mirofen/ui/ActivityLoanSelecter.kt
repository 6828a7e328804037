/*
 * Shows the first loan offer from a KYC JSON string passed in the launching intent, collects the
 * borrower's consent and submits the acceptance. onCreate parses the "data" extra to fill the
 * screen and keeps the raw string in kycDataJson. It also wires the view model's LiveData to
 * LoanSelectorCallback handlers and the document buttons to LoanSelecterClickListener. On submit,
 * buildLoanSummaryRequest parses that same string again into a LoanSummaryRequest. The shared
 * loadingDialog is then shown and the view model's acceptance call runs with the auth token read
 * at startup.
 */
package com.mirofen.ui

import app.loan.LoanSelecterClickListener
import app.loan.LoanSelectorCallback
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.mirofen.R
import com.mirofen.models.KYCData
import com.mirofen.models.LoanDetails
import com.mirofen.models.LoanOfferAccepted
import com.mirofen.models.LoanSummaryRequest
import com.mirofen.models.SelectedLoanOffer
import com.mirofen.models.Tenure
import com.mirofen.utils.ClickableItem
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.viewmodel.LoanSummaryViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityLoanSelecterBinding
import io.sentry.internal.debugmeta.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Hilt generates the Hilt_ActivityLoanSelecter base class, and extending it is what lets
 * viewModels() supply an injected LoanSummaryViewModel.
 */
@AndroidEntryPoint
class ActivityLoanSelecter : Hilt_ActivityLoanSelecter() {

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var binding: ActivityLoanSelecterBinding

    /**
     * Set in onCreate from the first offer's tenure. A positive value selects the monthly layout,
     * and null or 0 selects the daily layout.
     */
    private var loanTenureMonths: Int? = null
    /**
     * The raw "data" extra, kept as a string so that buildLoanSummaryRequest and both summary
     * navigations use exactly what the intent carried.
     */
    private var kycDataJson: String? = null
    var consentGiven: Boolean = false

    /**
     * Read once in onCreate. While it is null, submitting never reaches the view model.
     */
    var authToken: String? = null
    /**
     * Assigned in onCreate before any click handler, observer or onDestroy can use it, which a
     * lateinit field requires.
     */
    lateinit var loadingDialog: LoadingDialog

    val viewModel : LoanSummaryViewModel by viewModels()
    var delayMillis: Long = 3000L

    /**
     * Reparses kycDataJson instead of reusing the parsed object from onCreate. It builds the
     * request from the first product, that product's first offer and that offer's first
     * amortization schedule.
     */
    fun buildLoanSummaryRequest(): LoanSummaryRequest? {
        val kycData = Gson().fromJson(kycDataJson, KYCData::class.java)

        val productLoanOffers = kycData.productLoanOffers
        if (productLoanOffers == null) {
            return null
        }

        // Each firstOrNull step turns an empty list into a null result, so the caller sees null
        // rather than an IndexOutOfBoundsException.
        val productLoanOffer = productLoanOffers.firstOrNull() ?: return null

        val loanOffer = productLoanOffer.offers.firstOrNull() ?: return null

        // Only this first schedule supplies emi and interest. The end dates and the count come
        // from every schedule, so an offer with three schedules yields three end dates and a count
        // of 3.
        val amortizationSchedule = loanOffer.amortizationSchedules.firstOrNull() ?: return null

        // Build loan_offer_accepted
        val selectedLoanOffer = SelectedLoanOffer(
            productLoanOffer.loanAmount,
            Tenure(
                loanOffer.loanTenure.days,
                loanOffer.loanTenure.months
            ),
            productLoanOffer.productCode
        )

        val loanOfferAccepted = LoanOfferAccepted(
            selectedLoanOffer = selectedLoanOffer
        )

        // Build loan_details
        val loanDetails = LoanDetails(
            loanOffer.amountDisbursable,
            amortizationSchedule.emi,
            loanOffer.amortizationSchedules.map { it.endDate },
            amortizationSchedule.interest,
            loanOffer.feeDetails.processingFee.amount,
            loanOffer.amortizationSchedules.size,
            loanOffer.interestRateDetails.interestRate
        )

        // Build final request
        return LoanSummaryRequest(
            loanOfferAccepted = loanOfferAccepted,
            loanDetails = loanDetails
        )
    }
    /**
     * After the default back handling, finishAffinity also closes every activity below this one
     * with the same affinity in the task, so back leaves the whole flow.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        finishAffinity()
    }
    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)

        // All three SDK branches set the same value. False asks for light status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            windowInsetsController?.isAppearanceLightStatusBars = false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController?.isAppearanceLightStatusBars = false
        } else {
            windowInsetsController?.isAppearanceLightStatusBars = false
        }
        binding = ActivityLoanSelecterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // enableEdgeToEdge lets content draw behind the system bars, so the root view is padded by
        // their insets. The insets are returned unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Mode 8 reads stored user preferences, mode 7 is the progress dialog
        // A single progress dialog is kept in a field so every observer and onDestroy dismisses
        // the same instance that the submit handler showed.
        loadingDialog = LoadingDialog(this, 7)
        // Reads the stored "xcc-auth" preference through a separate mode-8 instance, not through
        // the dialog instance.
        authToken = LoadingDialog(this, 8).getPref("xcc-auth")

        // 🔄 Observe API responses
        // 🔗 Open URL
        viewModel.openUrl.observe(this) { url ->
            url?.let {
                // Null URLs posted by the view model are ignored. Any other URL opens in the
                // web-view bottom sheet under its TAG.
                WebViewBottomSheet.show(it, supportFragmentManager, WebViewBottomSheet.TAG)
            }
        }

        // 🧠 Get State Response
        // The view model posts ApiResult values (state responses); LoanSelectorCallback routes them.
        viewModel.getStateResponse.observe(this, LoanSelectorCallback(this, 0))

        // Only dismisses the shared dialog; the response content is not read.
        viewModel.updateErrorMessageResponse.observe(this) { response ->
            loadingDialog.dismiss()
        }

        // The acceptance response is a state response: the router moves on to the bank account.
        viewModel.initiateAcceptanceResponse.observe(this, LoanSelectorCallback(this, 0))

        // The key fact statement and the sanction letter arrive once each, as PDFs to open.
        viewModel.initiateKFAResponse.observe(this, LoanSelectorCallback(this, 1))

        viewModel.initiateSansionLetterResponse.observe(this, LoanSelectorCallback(this, 2))

        // ✅ Extract URLs and other values from LoadingDialog
        val userPrefs = LoadingDialog(this, 8)

        // Both the consent text and the link URLs come from the "LOAN_OFFER" group of stored
        // preferences.
        val consetMap = userPrefs.getText("LOAN_OFFER", "LOAN_OFFER_ACCEPTANCE")

        // A missing URL becomes an empty string, so the link is still built and tapping it passes
        // "" to the web view.
        val tncUrl = userPrefs.getUrl("LOAN_OFFER", "TERMS_CONDITIONS_URL") ?: ""
        val ppUrl = userPrefs.getUrl("LOAN_OFFER", "LENDER_PRIVACY_POLICY_URL") ?: ""

        // ✅ Get consent text
        val consentText = consetMap ?: ""

        // ✅ Define translatable item names
        val tncName = getString(R.string.account_aggr_1)
        val privacyPolicyName = getString(R.string.account_aggr_3)

        // ✅ Build clickable items list dynamically
        val clickableItems = mutableListOf(
            ClickableItem(tncName, getColor(R.color.green_primary)) {
                // Each ClickableItem pairs a translated label and a colour with a tap action.
                // setClickableSpans receives them together with the consent text shown on the
                // checkbox.
                CustomerStateRouter.openWebViewOat(this, tncUrl, supportFragmentManager, WebViewBottomSheet.TAG)
            },
            ClickableItem(privacyPolicyName, getColor(R.color.green_primary)) {
                CustomerStateRouter.openWebViewOat(this, ppUrl, supportFragmentManager, WebViewBottomSheet.TAG)
            }
        )



        // ✅ Apply clickable spans
        CustomerStateRouter.setClickableSpans(
            binding.cbConsent,
            consentText,
            clickableItems
        )
        // Without this extra, the whole display block below is skipped, and btnSummary gets no
        // click listener.
        val kycJson = intent.getStringExtra("data")
        kycDataJson = kycJson

        kycJson?.let {
            // The display code below reads the first product, offer and schedule with getOrNull,
            // so a missing one shows empty values instead of throwing.
            val kycData = Gson().fromJson(it, KYCData::class.java)
            // ✅ Get loan amount from the first product
            val loanAmount = kycData.productLoanOffers?.getOrNull(0)?.loanAmount
            // String concatenation writes a null amount as the text "null" after the rupee sign.
            binding.tvAmount.text = "₹" + loanAmount
            // ✅ Get loan tenure
            val loanTenure = kycData.productLoanOffers
                ?.getOrNull(0)
                ?.offers
                ?.getOrNull(0)
                ?.loanTenure
            val tenureMonths = loanTenure?.months

            loanTenureMonths = tenureMonths
            // A tenure of 12 months gives 12 > 0 and shows the monthly layout. A null or 0 months
            // value falls through to the daily layout.
            if((loanTenureMonths ?: 0) > 0)
            {
                val offers = kycData.productLoanOffers
                    ?.getOrNull(0)
                    ?.offers?.getOrNull(0)

                binding.tvTenure.text = "${offers?.loanTenure?.months} Months"

                binding.tvTitle.setText(resources.getString(R.string.input_field_expected_total_interest_payable))
                binding.tvTenureTitle.setText(resources.getString(R.string.month_tenure))
                // Adds the interest of every schedule. Interests of 100.5, 99.25 and 98 give
                // 297.75, which is shown as "₹297.75". With no schedules, 0.0 shows as "₹0.00".
                val totalInterest = kycData.productLoanOffers
                    ?.getOrNull(0)
                    ?.offers?.getOrNull(0)
                    ?.amortizationSchedules
                    ?.sumOf { it.interest } ?: 0.0
                binding.tvInterest.text = "₹".plus(String.format("%.2f", totalInterest))
                binding.tvInterestTitle.setText(resources.getString(R.string.interest_amount_pa))

            }
            else{
                // The daily layout shows only the first schedule's interest, not a total, and
                // falls back to 0.0 when it is missing.
                val emi = kycData.productLoanOffers
                    ?.getOrNull(0)
                    ?.offers
                    ?.getOrNull(0)
                    ?.amortizationSchedules
                    ?.getOrNull(0)
                    ?.interest

                val offers = kycData.productLoanOffers
                    ?.getOrNull(0)
                    ?.offers?.getOrNull(0)

                binding.tvTenure.text = "${offers?.loanTenure?.days} Days"

                binding.tvTitle.setText(resources.getString(R.string.limit))
                binding.tvTenureTitle.setText(resources.getString(R.string.days_tenure))
                binding.tvInterest.text = "₹".plus(String.format("%.2f", emi ?: 0.0))
                binding.tvInterestTitle.setText(resources.getString(R.string.limit_interest_month))

            }

            val disbursable = kycData.productLoanOffers
                ?.getOrNull(0)
                ?.offers?.getOrNull(0)?.amountDisbursable

            // Like the amount and the EMI, a null value is written as "null" after the rupee sign.
            binding.tvDisbursable.text = "₹".plus(disbursable)

            val endDate = kycData.productLoanOffers
                ?.getOrNull(0)
                ?.offers?.getOrNull(0)
                ?.amortizationSchedules
                ?.getOrNull(0)
                ?.endDate

            // Show the first due date as dd-MM-yyyy
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            // With no end date, parsing is skipped and the due-date field is cleared to an empty
            // string.
            val date = endDate?.let { inputFormat.parse(it) }
            binding.tvDueDate.text = if (date != null) outputFormat.format(date) else ""

            val firstEmi = kycData.productLoanOffers
                ?.getOrNull(0)
                ?.offers?.getOrNull(0)
                ?.amortizationSchedules
                ?.getOrNull(0)
                ?.emi

            binding.tvEmi.text = "₹" + firstEmi

            // Passes the unchanged JSON on, so the summary screen parses the same offer.
            binding.btnSummary.setOnClickListener {
                val intent = Intent(this, ActivityLoanSummary::class.java)
                intent.putExtra("data", kycDataJson)
                startActivity(intent)
            }

        }

        // Consent is checked first. Without it, a snackbar is shown and nothing else happens.
        binding.btnSubmit.setOnClickListener {
            if (!binding.cbConsent.isChecked) {

                val snackBarMessage = resources.getString(R.string.snack_bar_accept_consent)

                Snackbar.make(
                    binding.root,
                    snackBarMessage,
                    Snackbar.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // The button is disabled and the dialog shown before the request is built, so a failed
            // build below must undo both.
            binding.btnContinue.isEnabled = false // Disable button
            loadingDialog.show()

            val data = buildLoanSummaryRequest()
            // Reached when the first product, offer or schedule is missing. The button and dialog
            // are restored, and no request is sent.
            if (data == null) {
                // handle error - invalid data
                binding.btnContinue.isEnabled = true
                loadingDialog.dismiss()
                return@setOnClickListener
            }
            // The view model's result comes back on initiateAcceptanceResponse, which is observed
            // in onCreate.
            authToken?.let { token ->
                viewModel.initiateAcceptanceLetter(token, data)
            }
        }

        // Takes the same route as btnSummary, but is always registered, so it starts the summary
        // even when no "data" extra was given.
        binding.tvViewSummary.setOnClickListener {
            redirecttosummary(it)
        }

        // The loan documents card: the icon opens and closes it; its buttons fetch the documents.
        binding.toggleIcon.setOnClickListener(LoanSelecterClickListener(this, 0))
        binding.kfaButton.setOnClickListener(LoanSelecterClickListener(this, 1))
        binding.sanctionLetterButton.setOnClickListener(LoanSelecterClickListener(this, 2))


    }


    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so that it is not left attached to the
        // destroyed activity's window.
        loadingDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Repeats the submit click handler step for step. The View parameter gives it the signature
     * that an android:onClick layout attribute requires.
     */
    fun redirecttobank(view: View) {

        if (!binding.cbConsent.isChecked) {

            val snackBarMessage = resources.getString(R.string.snack_bar_accept_consent)

            Snackbar.make(
                binding.root,
                snackBarMessage,
                Snackbar.LENGTH_SHORT
            ).show()
            return
        }
        binding.btnContinue.isEnabled = false // Disable button
        loadingDialog.show()
        val data = buildLoanSummaryRequest()
        if (data == null) {
            // handle error - invalid data
            binding.btnContinue.isEnabled = true
            loadingDialog.dismiss()
            return
        }
        authToken?.let { token ->
            viewModel.initiateAcceptanceLetter(token, data)
        }
    }

    /**
     * Passes kycDataJson as the "data" extra, which may be null if the launching intent had none.
     */
    fun redirecttosummary(view: View) {


        val intent = Intent(this, ActivityLoanSummary::class.java)
        intent.putExtra("data", kycDataJson)
        startActivity(intent)
    }
}
