/*
 * One click listener serves many screens: the integer kind picks a branch, and target is cast to
 * the type that branch expects. Pairing a kind with the wrong target throws ClassCastException on
 * click. The branches clear or mask text fields, check PAN and mobile-number forms before calling
 * view models, open web views and next screens, check connectivity, and close dialogs after
 * running their optional callbacks. Form branches disable their submit button before sending the
 * request, and this class never enables it again after a request is sent.
 */
package app.listeners

import android.content.Context
import com.mirofen.R
import app.aadhaar.BlockingDialogFragment
import app.aadhaar.CaptchaFragment
import app.aadhaar.PanVerificationFragment
import com.google.android.material.snackbar.Snackbar
import app.utils.StringUtils
import android.content.Intent
import android.net.ConnectivityManager
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.mirofen.models.MobileNumberRequest
import com.mirofen.models.UpdateLocationUpdateRequest
import com.mirofen.models.UpdatePANRequest
import com.mirofen.ui.ActivityBankAccountDetails
import com.mirofen.ui.ActivityEligibilityCheck
import com.mirofen.ui.ActivityPaymentFailure
import com.mirofen.ui.ActivityRepayment
import com.mirofen.ui.ActivityWelcome
import com.mirofen.ui.LoanStatementDetailsActivity
import com.mirofen.ui.LoanStepsActivity
import com.mirofen.ui.MobileNumberActivity
import com.mirofen.ui.WebViewActivity
import com.mirofen.utils.BusinessLogicException
import com.mirofen.utils.ConfirmDialogFragment
import com.mirofen.utils.ErrorDialogFragment
import com.mirofen.utils.ExceptionScopeCallback
import com.mirofen.utils.AppSupport
import com.mirofen.utils.MessageDialogFragment
import com.mirofen.utils.NoSuggestionsEditText
import com.mirofen.utils.PhoneValidator
import com.google.android.material.datepicker.k_2
import io.sentry.w1_2
import io.sentry.internal.debugmeta.c_2

/**
 * kind chooses the branch in onClick, and target is the screen, fragment or helper whose fields
 * and methods that branch uses.
 */
class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Nothing happens when the field is null; refreshState runs only after the text is
            // emptied, so it sees the empty value.
            0 -> { val f = target as ClearTextAction
                val editText = f.editText
                if (editText != null) { editText.text?.clear(); f.refreshState() } }
            1 -> (target as IconClickDelegate).onIconClicked()
            2 -> { val f = target as PasswordToggleAction
                val field = f.textField
                if (field != null) {
                    // Changing the transformation method moves the cursor, so the selection end is
                    // saved first and put back afterwards, but only when it is zero or more.
                    val selectionEnd = field.selectionEnd
                    // A masked field becomes plain text by setting null, and any other field gets
                    // masked.
                    if (field.transformationMethod is PasswordTransformationMethod) field.transformationMethod = null
                    else field.transformationMethod = PasswordTransformationMethod.getInstance()
                    if (selectionEnd >= 0) field.setSelection(selectionEnd)
                    f.refreshState()
                } }
            3 -> { val f = target as CaptchaFragment
                try {
                    (f.binding!!.button as Button).isEnabled = false
                    val intent = Intent(f.requireContext(), WebViewActivity::class.java)
                    // captchaBase64 is handed to the web view as the page to load under the
                    // "web_url" extra.
                    intent.putExtra("web_url", f.captchaBase64)
                    f.startActivity(intent)
                } catch (e: Exception) {
                    (f.binding!!.button as Button).isEnabled = true
                    // The exception's message is placed into the error text, and the error is
                    // wrapped with a title for reporting.
                    val message = f.getString(R.string.digilocker_open_error, e.message)
                    val title = f.getString(R.string.op_open_digilocker)
                    val exception = BusinessLogicException(message, title, e)
                    try {
                        // Reporting has its own try, so a failure while reporting is dropped and
                        // never leaves the click handler.
                        val userId = c_2(AppSupport.appContext, 8).getString("userId")
                        w1_2.a(exception, ExceptionScopeCallback(userId, exception))
                    } catch (ignored: Exception) {
                    }
                } }
            4 -> { val f = target as PanVerificationFragment
                // The checks run in this order: blank, then format, then consent, and only the
                // first failure shows a snackbar. "ABCPD1234E" passes the format check, but
                // "ABCDE1234F" fails because its fourth letter is not P; the text is not trimmed
                // or upper-cased, so lowercase input fails too.
                val pan = (f.binding!!.etPan as EditText).text.toString()
                val isChecked = (f.binding!!.checkbox as CheckBox).isChecked
                if (StringUtils.isBlank(pan)) {
                    val message = f.resources.getString(R.string.pan_required)
                    Snackbar.make(f.binding!!.root as ConstraintLayout, message, Snackbar.LENGTH_SHORT).show()
                } else if (!Regex("^[A-Z]{3}P[A-Z][0-9]{4}[A-Z]$").matches(pan)) {
                    // PAN format: three letters, 'P', a letter, four digits, a letter
                    val message = f.resources.getString(R.string.invalid_pan_format)
                    Snackbar.make(f.binding!!.root as ConstraintLayout, message, Snackbar.LENGTH_SHORT).show()
                } else if (!isChecked) {
                    val message = f.resources.getString(R.string.consent_required)
                    Snackbar.make(f.binding!!.root as ConstraintLayout, message, Snackbar.LENGTH_SHORT).show()
                } else {
                    val token = f.authToken
                    // With no token, the loading dialog is not shown and submit stays enabled.
                    if (token != null) {
                        (f.binding!!.btnSubmit as Button).isEnabled = false
                        f.loadingDialog.show()
                        val request = UpdatePANRequest()
                        request.pan = pan
                        f.viewModel.updatePAN(token, request)
                    } else {
                        Toast.makeText(f.requireContext(), "Authentication token is missing!", Toast.LENGTH_SHORT).show()
                    }
                } }
            // The callback runs before dismiss; when it is null the dialog is simply dismissed.
            5 -> { val f = target as BlockingDialogFragment; f.dialogBinding?.invoke(); f.dismiss() }
            // A click opens the suggestion list even when nothing has been typed.
            6 -> ((target as ActivityBankAccountDetails).binding.bankNameInput as AutoCompleteTextView).showDropDown()
            7 -> { val f = target as ActivityEligibilityCheck
                // The flag is saved with apply, which writes in the background. The screen then
                // finishes, so Back does not return to it.
                val editor = c_2(f, 8).sharedPreferences().edit()
                editor.putBoolean("isEligible", true)
                editor.apply()
                val intent = Intent(f, LoanStepsActivity::class.java)
                intent.putExtra("redirection", "fetch-pan")
                f.startActivity(intent)
                f.finish() }
            8 -> { val f = target as ActivityPaymentFailure
                val intent = Intent(f, ActivityRepayment::class.java)
                // The flags are given as one raw combined value and replace any flags already on
                // the intent.
                intent.flags = 603979776
                f.startActivity(intent)
                f.finish() }
            9 -> { val f = target as ActivityWelcome
                val manager = f.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = manager.activeNetwork
                val capabilities = if (activeNetwork != null) manager.getNetworkCapabilities(activeNetwork) else null
                // Capabilities 12 and 16: internet access that has been validated
                val isConnected = capabilities != null && capabilities.hasCapability(12) && capabilities.hasCapability(16)
                // Being offline only shows a snackbar, and the steps below still run.
                if (!isConnected) {
                    val message = f.resources.getString(R.string.no_internet_connection)
                    Snackbar.make(f.binding.root as ConstraintLayout, message, Snackbar.LENGTH_SHORT).show()
                }
                // For repeat customers, the location is submitted only when both coordinates are
                // set, and a new lookup starts unless one is already loading.
                if (f.customerJourneyType == "REPEAT_CUSTOMER_JOURNEY") {
                    if (f.latitude != null && f.longitude != null) f.submitLocation()
                    if (!f.isLoading) f.startLocationLookup()
                } else {
                    val token = f.authToken
                    // An empty token is handled like a missing one: the error is reported and a
                    // toast is shown.
                    if (token != null && token.length != 0) {
                        // The customer-state request is sent with both of its arguments null.
                        val request = UpdateLocationUpdateRequest(null, null)
                        f.viewModel.createCustomerState(f.authToken, request)
                    } else {
                        AppSupport.reportError(f.getString(R.string.token_missing), f.getString(R.string.op_create_customer_state))
                        Toast.makeText(f, "Authentication token is missing!", Toast.LENGTH_SHORT).show()
                    }
                } }
            10 -> { val f = target as LoanStatementDetailsActivity
                f.startActivity(Intent(f, WebViewActivity::class.java)
                    .putExtra("header", f.resources.getString(R.string.loan_statement))
                    .putExtra("web_url", f.statementUrl)) }
            11 -> { val f = target as MobileNumberActivity
                // The number is trimmed first, so the same trimmed text is checked and sent.
                val num = StringUtils.trim((f.binding.phoneInput as NoSuggestionsEditText).text.toString()).toString()
                val manager = f.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = manager.activeNetwork
                val capabilities = if (activeNetwork != null) manager.getNetworkCapabilities(activeNetwork) else null
                // This is the same connectivity test as the welcome branch. The checks run in this
                // order: network, then consent, then number format, and the first failure shows
                // its snackbar.
                val isConnected = capabilities != null && capabilities.hasCapability(12) && capabilities.hasCapability(16)
                if (!isConnected) {
                    val message = f.resources.getString(R.string.no_internet_connection)
                    Snackbar.make(f.binding.root as ConstraintLayout, message, Snackbar.LENGTH_SHORT).show()
                } else if (!(f.binding.checkboxConfirm as CheckBox).isChecked) {
                    val message = f.resources.getString(R.string.consent_required)
                    Snackbar.make(f.binding.root as ConstraintLayout, message, Snackbar.LENGTH_SHORT).show()
                } else if (!PhoneValidator.isValid(num)) {
                    val message = f.resources.getString(R.string.invalid_mobile_number)
                    Snackbar.make(f.binding.root as ConstraintLayout, message, Snackbar.LENGTH_SHORT).show()
                } else {
                    // The trimmed number is sent with "+91" as the second argument, and the button
                    // is disabled before sendOTP so a repeated tap sends no second request.
                    val request = MobileNumberRequest(num, "+91")
                    (f.binding.button as Button).isEnabled = false
                    f.viewModel.sendOTP(request)
                } }
            // finishAffinity closes this activity and the ones below it that share its affinity;
            // nothing happens when the fragment has no activity.
            12 -> { val f = target as ConfirmDialogFragment; f.activity?.finishAffinity() }
            // As with the blocking dialog, the optional action runs first and the dialog is
            // dismissed either way.
            13 -> { val f = target as ErrorDialogFragment; f.onPrimaryActionClick?.invoke(); f.dismiss() }
            14 -> { val f = target as MessageDialogFragment; f.primaryActionClick?.invoke(); f.dismiss() }
            else -> { (target as k_2).p(); throw NullPointerException() }
        }
    }
}
