/*
 * Collects a new bank account's IFSC code, account number (entered twice) and bank name, checks
 * them on the device, and submits them to PannydropViewModel as a CREATE_NEW savings account
 * request. onCreate reads the stored auth token, attaches the observers and then requests the bank
 * list. The list result fills the bank name dropdown and also acts as the allowed list that
 * redirectToSetAutoDebit checks the typed name against. Submitting disables the button and shows
 * the loading dialog, and the state, error and pannydrop results come back through observers
 * backed by BankDetailsResultHandler instances.
 */
package com.mirofen.ui

import app.aadhaar.FunctionObserverAdapter
import app.loan.BankDetailsResultHandler
import app.network.SuccessResult
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.mirofen.R
import com.mirofen.models.AccountDetails
import com.mirofen.models.AccountRequest
import com.mirofen.models.BankResponse
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.viewmodel.PannydropViewModel
import com.google.android.material.snackbar.Snackbar
import com.mirofen.databinding.ActivityBankAccountDetailsBinding
import io.sentry.internal.debugmeta.LoadingDialog
import java.util.regex.Pattern

class ActivityBankAccountDetails : Hilt_ActivityBankAccountDetails() {
    /**
     * After the default back handling, finishAffinity also finishes the activities below this one
     * in the task that share its affinity, so back leaves the flow instead of revealing an earlier
     * step.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    val viewModel: PannydropViewModel by viewModels()
    lateinit var binding: ActivityBankAccountDetailsBinding
    /**
     * Set once in onCreate; while null, neither the bank list request nor the submission is sent.
     */
    var authToken: String? = null
    /**
     * Names from the last successful list response; it stays empty until then, and while it is
     * empty every typed bank name fails the list check in redirectToSetAutoDebit.
     */
    var bankList: List<String> = emptyList()
    lateinit var loadingDialog: LoadingDialog
    var pollDelayMs = 3_000L

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * View click handler with the same effect as back: it closes this activity together with the
     * same-affinity activities below it.
     */
    fun onClickBack(view: View) {
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // Status bar icons are set to their light-background style off, so they stay readable over
        // content drawn edge to edge.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false

        binding = ActivityBankAccountDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing lets content run under the system bars, so the root view is padded
        // by the current bar insets; the insets are returned unchanged so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The token is whatever getString on a LoadingDialog constructed with 8 returns for the
        // key xcc-auth, and it may be null.
        authToken = LoadingDialog(this, 8).getString("xcc-auth")
        LoadingDialog(this, 8).getString("google_advertising_id")

        // The checkbox label is replaced only when v returns a non-null message for ADD_BANK /
        // BANK_ACCOUNT_DETAILS_CONFIRMATION; otherwise the layout's text stays.
        val msg = LoadingDialog(this, 8).v("ADD_BANK", "BANK_ACCOUNT_DETAILS_CONFIRMATION")
        msg?.let {
            binding.confirmCheckBox.text = it
        }

        observeViewModel()
        // Assigned here in onCreate because onDestroy dismisses it without a check, and reading
        // the lateinit before assignment would throw.
        loadingDialog = LoadingDialog(this, 7)

        // Fetch bank list from API
        authToken?.let { token ->
            viewModel.getBankList(token)
        }


    }
    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the activity's window.
        loadingDialog.dismiss()
    }

    private fun observeViewModel() {

        // The view model posts ApiResult values (state responses); BankDetailsResultHandler routes
        // them through CustomerStateRouter.
        // Observe state
        viewModel.getStateResponse.observe(this, FunctionObserverAdapter(22, BankDetailsResultHandler(this, 1)))

        // Observe error message
        viewModel.updateErrorMessageResponse.observe(this, FunctionObserverAdapter(22, BankDetailsResultHandler(this, 0)))

        // Observe bank list
        viewModel.getBankResponse.observe(this, { result ->
            if (result is SuccessResult<*>) {
                // A null bankDetails becomes an empty list, and entries without a name are
                // dropped, so names A, null, B give the list A, B.
                bankList = (result.data as BankResponse).bankDetails.orEmpty().mapNotNull { it.name }
                // Runs on every successful list response, replacing the dropdown's adapter each
                // time.
                setupBankDropdown()
            }
        })

        // Observe pannydrop initiation: the new account leads on to ActivityAccountVerified.
        viewModel.initiatePannydropResponse.observe(this, FunctionObserverAdapter(22, BankDetailsResultHandler(this, 3)))

    }

    private fun setupBankDropdown() {
        // With no names the dropdown keeps whatever adapter it already had, which is none on the
        // first load, so no suggestions appear.
        if (bankList.isEmpty()) {
            return
        }
        val bankAdapter = ArrayAdapter(this, R.layout.spinner_dropdown_item, bankList)
        binding.bankNameInput.setAdapter(bankAdapter)

        // Allow searching by typing
        binding.bankNameInput.threshold = 1
    }


    /**
     * Submit handler: it checks the fields in a fixed order and stops at the first failure,
     * putting the error on that field and focusing it, so only one error shows at a time. The
     * order is IFSC empty, IFSC format, account empty, account length, bank empty, bank in list,
     * confirmation empty, confirmation match, checkbox.
     */
    fun redirectToSetAutoDebit(view: View) {
        // aadhaarNumber holds the trimmed ifscInput text and is sent as ifscCode; all four values
        // are trimmed, so surrounding spaces never fail a check.
        val aadhaarNumber = binding.ifscInput.text.toString().trim()
        val bankAccountNo = binding.accountNumberInput.text.toString().trim()
        val bankName = binding.bankNameInput.text.toString().trim()
        val renterBankAccountNo = binding.confirmAccountNumberInput.text.toString().trim()


            if (aadhaarNumber.isEmpty()) {
                binding.ifscInput.error = getResources().getString(R.string.please_enter_custome_pan_card)
                binding.ifscInput.requestFocus()
                return
            }

            // Four capital letters, a literal 0, then six capitals or digits, 11 characters in
            // all: ABCD0123456 passes, while abcd0123456 (lowercase) and ABCD1123456 (fifth
            // character not 0) fail.
            val pattern = "^[A-Z]{4}0[A-Z0-9]{6}$"

            var compile = Pattern.compile(pattern)
            var matcher = compile.matcher(aadhaarNumber)
            if (!matcher.matches()) {
                binding.ifscInput.error =  getResources().getString(R.string.please_enter_custome_pan_card_format)
                binding.ifscInput.requestFocus()
                return
            }


            if (bankAccountNo.isEmpty()) {
                binding.accountNumberInput.error = getResources().getString(R.string.please_enter_custome_bank_company)
                binding.accountNumberInput.requestFocus()
                return
            }

            // Only a minimum length is checked, not the characters: 12345678 (8 characters) is
            // rejected and 123456789 passes.
            if (bankAccountNo.length<9) {
                binding.accountNumberInput.error = getResources().getString(R.string.please_enter_custome_bank_company_format)
                binding.accountNumberInput.requestFocus()
                return
            }

            if (bankName.isEmpty()) {
                binding.bankNameInput.error = getResources().getString(R.string.please_select_custome_bank_company)
                binding.bankNameInput.requestFocus()
                return
            }

        // Validate bank name is from the list
        if (bankList.none { it.equals(bankName, ignoreCase = true) }) {
            // Matching ignores case, so a name that differs from a list entry only in letter case
            // is accepted and sent as typed, not in the list's spelling.
            binding.bankNameInput.error = "Please select a valid bank from the list"
            binding.bankNameInput.requestFocus()
            return
        }


            if (renterBankAccountNo.isEmpty()) {
                binding.confirmAccountNumberInput.error =  getResources().getString(R.string.please_enter_custome_bank_company_confirm)
                binding.confirmAccountNumberInput.requestFocus()
                return
            }



            // Exact comparison of the trimmed strings, so 0123 and 123 count as different.
            if (renterBankAccountNo != bankAccountNo) {
                binding.confirmAccountNumberInput.error =  getResources().getString(R.string.please_enter_custome_bank_company_confirm_not_match)
                binding.confirmAccountNumberInput.requestFocus()
                return
            }


            // Check checkbox
            if (!binding.confirmCheckBox.isChecked) {
                // An unticked checkbox has no field to mark, so a short Snackbar on the root view
                // is shown instead and nothing is submitted.
                binding.root.let {
                    val msg =
                        getResources()
                            .getString(R.string.please_select_custom_bank_en)
                    Snackbar.make(
                        it,
                        msg,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                return
            }

        // Create account details object
        val accountDetails = AccountDetails(
            number = bankAccountNo,
            ifscCode = aadhaarNumber,
            type = "SAVINGS",
            bank = bankName
        )

        // Create account request object
        val accountRequest = AccountRequest(
            operation = "CREATE_NEW",
            data = accountDetails
        )

        // Disable button to prevent multiple clicks
        binding.submitButton.isEnabled = false

        // Show loading
        loadingDialog.show()
        // Submit bank details
        authToken?.let { token ->
            viewModel.initiatePanny(token, accountRequest)
        }
    }


}
