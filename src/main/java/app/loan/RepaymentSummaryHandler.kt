/*
 * Reacts to API results on the repayment summary screen, and kind chooses the branch. Kind 0
 * handles the pay-in request. Loading disables the pay button, and an error turns it back on and
 * dismisses the dialog. A success reads responseCode and then either shows a retry dialog or
 * launches the payment activity. Kinds 1 and 2 pass customer state results straight to
 * CustomerStateRouter. Any higher kind first copies the module timeout into summary.delayMillis.
 * Every router call gets a new LoanActionCallback and the current delayMillis.
 */
package app.loan

import android.content.Intent
import app.databinding.LoanActionCallback
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import androidx.core.os.bundleOf
import com.mirofen.R
import com.mirofen.models.CustomerStateResponse
import com.mirofen.models.PayInResponseModel
import com.mirofen.ui.ActivityRepaymentSummary
import com.mirofen.utils.AppSupport
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.ErrorDialogFragment
import com.mellalix.payment.kit.PWECouponsActivity

class RepaymentSummaryHandler(
    private val summary: ActivityRepaymentSummary,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val result = p1 as ApiResult<*>

                when (result) {
                    is LoadingState -> {
                        summary.binding.btnPay.isEnabled = false
                    }
                    is SuccessResult<*> -> {

                        // The dialog is dismissed and the button enabled before the code is
                        // checked. Any code other than 500, 105 and 0 therefore leaves the screen
                        // idle with nothing more done.
                        summary.loadingDialog.dismiss()
                        summary.binding.btnPay.isEnabled = true
                        val body = result.data as PayInResponseModel
                        when {
                            body.responseCode == 500 -> {
                                val errorMsg = body.responseMessage
                                // A null message is formatted as an empty string, so the Sentry
                                // log is still sent even when no dialog is shown below.
                                val loggedMessage =
                                    summary.getString(R.string.error_code_message, "500",
                                        errorMsg ?: "")

                                val loggedTitle =
                                    summary.getString(R.string.pay_in_initiation_error_string)
                                AppSupport.logToSentry(loggedMessage, loggedTitle)
                                // The error dialog appears only when there is a message. A null
                                // message is logged, but the user sees nothing.
                                if (errorMsg != null) {
                                    val messageTitle = summary.resources.getString(
                                        R.string.error_occurred_string)
                                    val retryAction = ReloadRetryCallback(2)
                                    val dialog = ErrorDialogFragment().apply {
                                        // The dialog receives 4 attempts left, attempt 1, the
                                        // server message and a localized title through its
                                        // arguments bundle.
                                        arguments = bundleOf("attemptsLeft" to 4, "message" to errorMsg).apply {
                                                putString("messageTitle", messageTitle)
                                                putInt("currentAttempt",1)
                                            }
                                        pendingResult = retryAction
                                    }
                                    dialog.show(
                                        summary.supportFragmentManager,
                                        "OtpErrorDialog"
                                    )
                                }
                            }
                            // Code 105 shows the same retry dialog as code 500, but it writes no
                            // log entry first.
                            body.responseCode == 105 -> {
                                val errorMsg = body.responseMessage
                                if (errorMsg != null) {
                                    val messageTitle =
                                        summary.resources.getString(R.string.error_occurred_string)
                                    val retryAction = ReloadRetryCallback(2)
                                    val dialog = ErrorDialogFragment().apply {
                                        arguments = bundleOf("attemptsLeft" to 4, "message" to errorMsg)
                                            .apply {
                                                putString("messageTitle", messageTitle)
                                                putInt("currentAttempt",1)
                                            }
                                        pendingResult = retryAction
                                    }
                                    dialog.show(
                                        summary.supportFragmentManager,
                                        "OtpErrorDialog"
                                    )
                                }
                            }
                            body.responseCode == 0 -> {

                                // Code 0 opens the payment activity. REORDER_TO_FRONT brings an
                                // existing instance of it forward instead of stacking a new one.
                                val intent = Intent(summary. baseContext, PWECouponsActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                // The access key comes from body.response?.data, so it is null
                                // when the response carries no data.
                                intent.putExtra(
                                    "access_key",
                                    body.response?.data

                                )
                                intent.putExtra("pay_mode", "production")
                                // The launch goes through the screen's result launcher, so the
                                // outcome comes back to the summary activity. The launcher must be
                                // set before a code 0 success arrives, or the !! throws.
                                summary.resultLauncher!!.launch(intent)

                            }

                        }
                    }
                    is ErrorResult -> {
                        // Errors turn the pay button back on and close the dialog, but this branch
                        // shows no message.
                        summary. binding.btnPay.isEnabled = true
                        summary.loadingDialog.dismiss()

                    }
                }
            }
            // Kinds 1 and 2 route in the same way and leave delayMillis unchanged.
            1 -> {
                val result = p1 as ApiResult<*>

                CustomerStateRouter.handleResultForActivity(
                    result = result,
                    authToken = summary.authToken,
                    loadingDialog = summary.loadingDialog,
                    activity = summary,
                    callback = LoanActionCallback(summary.viewModel, summary, 14, false),
                    pollDelayMs = summary.delayMillis
                )
            }
            2 -> {
                val result = p1 as ApiResult<*>

                CustomerStateRouter.handleResultForActivity(
                    result = result,
                    authToken = summary.authToken,
                    loadingDialog = summary.loadingDialog,
                    activity = summary,
                    callback = LoanActionCallback(summary.viewModel, summary, 14, false),
                    pollDelayMs = summary.delayMillis
                )
            }
            else -> {
                val result = p1 as ApiResult<*>

                if (result is SuccessResult<*>) {
                    val customerData = (result.data as CustomerStateResponse).response
                    // A missing timeout falls back to 3000 ms. For example, a module timeout of
                    // 8000 makes the router get 8000 as its poll delay.
                    val timeout = customerData?.data?.module?.timeout ?: 3000L
                    summary.delayMillis = timeout
                }
                CustomerStateRouter.handleResultForActivity(
                    result = result,
                    authToken = summary.authToken,
                    loadingDialog = summary.loadingDialog,
                    activity = summary,
                    callback = LoanActionCallback(summary.viewModel, summary, 14, false),
                    pollDelayMs = summary.delayMillis
                )
            }
        }
        return Unit
    }
}
