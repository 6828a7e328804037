/*
 * Turns API results into updates on a repayment screen. Each instance is a function object whose
 * fixed `branch` picks one of five behaviours in `invoke`, and every branch returns Unit. Branch 0
 * handles a `LoanRepaymentModel`: it drives the loading dialog and the repay button, stores the
 * model on the activity, and then restyles the due-amount views, shows a dialog or moves to
 * another screen. Branch 1 handles a `PayInResponseModel` and either shows error dialogs or
 * launches `PWECouponsActivity`. Branch 2 asks the view model for customer state. Branch 3 and
 * every other value pass results to `CustomerStateRouter`, and the catch-all branch first updates
 * the activity's `redirectionDelay`.
 */
package app.loan

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.callbacks.RepaymentCallback
import app.tasks2.RetryAction
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import com.mirofen.R
import com.mirofen.models.CustomerStateResponse
import com.mirofen.models.LoanRepaymentModel
import com.mirofen.models.PayInResponseModel
import com.mirofen.ui.ActivityMarkForClosure
import com.mirofen.ui.ActivityRepayment
import com.mirofen.utils.AppSupport
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.ErrorDialogFragment
import com.mirofen.utils.MessageDialogFragment
import com.mellalix.payment.kit.PWECouponsActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The activity and the branch selector are fixed at construction. Any `branch` value other than 0
 * to 3 falls to the `else` case in `invoke`.
 */
class RepaymentResultHandler(
    @JvmField val activity: ActivityRepayment,
    @JvmField val branch: Int
) : (Any?) -> Any? {
    @Suppress("SpellCheckingInspection", "READ_ONLY_PROPERTY_IS_ALREADY_INITIALIZED")
    override fun invoke(p1: Any?): Any? {
        val activity = activity
        when (branch) {
            0 -> {
                val result = p1 as ApiResult<*>
                when (result) {
                    is LoadingState -> {
                        // Disabling the button while loading stops a second repayment request
                        // being started before this one resolves.
                        activity.loadingDialog.show()
                        activity.binding.repayNowButton.isEnabled = false
                    }
                    is ErrorResult -> {
                        // The button is re-enabled and the spinner dismissed before the error
                        // dialog opens, so the user can try again after closing it.
                        activity.binding.repayNowButton.isEnabled = true
                        activity.loadingDialog.dismiss()
                        val errorMessage = result.responseMessage
                        val errorTitle = activity.resources.getString(R.string.error_title)
                        val retryAction = ErrorRetryAction(1)
                        val dialog = ErrorDialogFragment()

                        val currentAttempt = 1

                        // The bundle always holds attemptsLeft 4 and currentAttempt 1 as fixed
                        // values, the server's `responseMessage` as message and the `error_title`
                        // string as messageTitle. The pay-in branch builds bundles of the same
                        // shape.
                        val args = bundleOf("attemptsLeft" to 4, "message" to errorMessage)
                        args.putString("messageTitle", errorTitle)
                        args.putInt("currentAttempt", currentAttempt)
                        dialog.arguments = args
                        dialog.pendingResult = retryAction

                        dialog.show(activity.supportFragmentManager, "OtpErrorDialog")
                    }
                    is SuccessResult<*> -> {
                        activity.binding.repayNowButton.isEnabled = true
                        activity.loadingDialog.dismiss()
                        // A success payload that is not a `LoanRepaymentModel` throws here, before
                        // the model is stored.
                        val response = result.data as LoanRepaymentModel
                        val loanStatus = response.loanStatus
                        // The model is stored before the status check, so the activity keeps the
                        // latest response even when the status is null, `CLOSED` or unrecognised.
                        activity.loanRepaymentModel = response

                        // A null `loanStatus`, or any value other than the three cases below,
                        // changes nothing beyond the button and dialog handled above.
                        if (loanStatus != null) {
                            when (loanStatus) {
                                "CLOSED" -> {
                                    val errorMessage = activity.resources.getString(R.string.loan_already_closed)
                                    val errorTitle = activity.resources.getString(R.string.loan_already_closed_title)
                                    // `RetryAction(5, activity)` becomes the message dialog's
                                    // `onRetryClick`. The tag here is "OtpSuccessDialog", unlike
                                    // the error dialogs.
                                    val retryAction = RetryAction(5, activity)
                                    val dialog = MessageDialogFragment()

                                    val currentAttempt = 1

                                    val args = bundleOf("attemptsLeft" to 4, "message" to errorMessage)
                                    args.putString("messageTitle", errorTitle)
                                    args.putInt("currentAttempt", currentAttempt)
                                    dialog.arguments = args
                                    dialog.onRetryClick = retryAction

                                    dialog.show(activity.supportFragmentManager, "OtpSuccessDialog")
                                }
                                "ACTIVE" -> {
                                    // Only the timeline statuses `ACTIVE` and `OVERDUE` update the
                                    // views. A null `loanDetails` or any other timeline value
                                    // leaves them as they were.
                                    if (response.loanDetails?.loanTimelineStatus == "ACTIVE") {
                                        activity.binding.overdueText.visibility = View.GONE
                                        activity.binding.repayNowButton.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.due_radio_green)
                                        activity.binding.dueDaysText.background = activity.resources.getDrawable(
                                            R.drawable.circle_blue_due_days)
                                        activity.binding.dueDaysText.text = response.loanDetails?.emiDueDays
                                        activity.binding.emiAmountText.text = "₹${response.loanDetails?.emiDueAmount}"
                                        activity.binding.customerNameText.text = response.loanDetails?.customerName
                                        activity.binding.payableAmountText.text = "₹${response.loanDetails?.emiDueAmount}"
                                        val emiDueDate = response.loanDetails?.emiDueDate
                                        // The due date is rewritten from year-month-day to
                                        // day-month-year order. A null date sets the text to null,
                                        // and a string the first pattern cannot parse makes
                                        // `parse` throw `ParseException`.
                                        val formatedEmiDueDate = emiDueDate?.let {
                                            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)!!
                                            SimpleDateFormat("dd-MM-yyyy",Locale.getDefault()).format(date)
                                        }
                                        activity.binding.dueDateText.text = formatedEmiDueDate

                                    } else {
                                        // The overdue case fills the same fields as the active
                                        // case. It also shows `overdueText` and swaps the green
                                        // tint and blue circle for red ones.
                                        if (response.loanDetails?.loanTimelineStatus == "OVERDUE") {
                                            activity.binding.overdueText.visibility = View.VISIBLE
                                            activity.binding.repayNowButton.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.primary_red)
                                            activity.binding.dueDaysText.background = activity.resources.getDrawable(
                                                R.drawable.circle_red)
                                            activity.binding.dueDaysText.text = response.loanDetails?.emiDueDays
                                            activity.binding.emiAmountText.text = "₹${response.loanDetails?.emiDueAmount}"
                                            activity.binding.customerNameText.text = response.loanDetails?.customerName
                                            activity.binding.payableAmountText.text = "₹${response.loanDetails?.emiDueAmount}"
                                            val emiDueDate = response.loanDetails?.emiDueDate
                                            val formatedEmiDueDate = emiDueDate?.let {
                                                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)!!
                                                SimpleDateFormat("dd-MM-yyyy",Locale.getDefault()).format(date)
                                            }
                                            activity.binding.dueDateText.text = formatedEmiDueDate

                                        }
                                    }

                                }
                                "MARKED_FOR_CLOSURE" -> {
                                    // The server's message goes along as an extra. Finishing this
                                    // activity removes the repayment screen from the back stack
                                    // once the closure screen opens.
                                    var intent = Intent(activity, ActivityMarkForClosure::class.java)
                                    intent.putExtra("mark_for_closure_message", response.responseMessage)
                                    activity.startActivity(intent)
                                    activity.finish()
                                }
                            }
                        }
                    }
                }
                return kotlin.Unit
            }
            1 -> {
                // In branch 1, loading only disables the button and never shows `loadingDialog`.
                // An error re-enables the button and dismisses the dialog without showing any
                // message.
                val result = p1 as ApiResult<*>
                when (result) {
                    is LoadingState -> {
                        activity.binding.repayNowButton.isEnabled = false
                    }
                    is ErrorResult -> {
                        activity.binding.repayNowButton.isEnabled = true
                        activity.loadingDialog.dismiss()

                    }
                    is SuccessResult<*> -> {
                        activity.binding.repayNowButton.isEnabled = true
                        activity.loadingDialog.dismiss()
                        // The `when` below checks 500, then 105, then 0, in that order. Any other
                        // code only re-enables the button and dismisses the dialog, as the two
                        // lines above do.
                        val response = result.data as PayInResponseModel
                        val statusCode = response.responseCode

                        when {
                            statusCode == 500 -> {
                                val mesg = response.responseMessage
                                // The log text combines the "500" literal with the server message,
                                // or an empty string when it is null. Logging happens even when
                                // there is no message to show.
                                val message = activity.getString(
                                    R.string.error_crash_string,
                                    "500",
                                    mesg ?: ""
                                )
                                val programmer = activity.getString(R.string.error_crash_came)

                                AppSupport.logToSentry(message, programmer)

                                val errorMessage = mesg
                                // A 500 response with a null message is logged but shows no
                                // dialog.
                                if(errorMessage != null) {
                                    val errorTitle = activity.resources.getString(R.string.error_title)
                                    val retryAction = ErrorRetryAction(1)
                                    val dialog = ErrorDialogFragment()

                                    val currentAttempt = 1

                                    val args = bundleOf("attemptsLeft" to 4, "message" to errorMessage)
                                    args.putString("messageTitle", errorTitle)
                                    args.putInt("currentAttempt", currentAttempt)
                                    dialog.arguments = args
                                    dialog.pendingResult = retryAction

                                    dialog.show(activity.supportFragmentManager, "OtpErrorDialog")

                                }
                            }

                            // This case shows the same error dialog as the 500 case when a message
                            // is present, but it logs nothing.
                            statusCode == 105 -> {
                                val message = response.responseMessage
                                if (message != null) {
                                    val errorMessage = message
                                    val errorTitle = activity.resources.getString(R.string.error_title)
                                    val retryAction = ErrorRetryAction(1)
                                    val dialog = ErrorDialogFragment()

                                    val currentAttempt = 1

                                    val args = bundleOf("attemptsLeft" to 4, "message" to errorMessage)
                                    args.putString("messageTitle", errorTitle)
                                    args.putInt("currentAttempt", currentAttempt)
                                    dialog.arguments = args
                                    dialog.pendingResult = retryAction

                                    dialog.show(activity.supportFragmentManager, "OtpErrorDialog")

                                }
                            }

                            response.responseCode == 0 -> {
                                // The access key comes from `response.response?.data` and may be
                                // null. `FLAG_ACTIVITY_REORDER_TO_FRONT` brings an existing
                                // instance of the target activity to the front of the task instead
                                // of stacking a new one.
                                val intent = Intent(activity.baseContext, PWECouponsActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                intent.putExtra("access_key", response.response?.data)
                                intent.putExtra("pay_mode", "production")
                                // Throws if profileResultLauncher was not registered before a successful
                                // pay-in response arrives. The launcher's result callback, not
                                // this handler, receives the payment outcome.
                                activity.profileResultLauncher!!.launch(intent)
                            }

                        }
                    }
                }
                return kotlin.Unit
            }
            2 -> {
                // Branch 2 ignores its argument and asks the view model for customer state with
                // the activity's `authToken`. It does not touch any views.
                activity.viewModel.getState(activity.authToken)
                return kotlin.Unit
            }
            3 -> {
                val result = p1 as ApiResult<*>
                val model = activity.viewModel
                // Branch 3 routes the result with whatever `redirectionDelay` the activity already
                // holds. It never updates that delay itself.
                CustomerStateRouter.handleResultForActivity(
                    result = result,
                    authToken = activity.authToken,
                    loadingDialog = activity.loadingDialog,
                    activity = activity,
                    callback = RepaymentCallback(14, model, activity),
                    pollDelayMs = activity.redirectionDelay,
                )
                return kotlin.Unit
            }
            else -> {
                // Only a `SuccessResult` changes the delay. Loading and error results keep the
                // previous value and still reach the router below.
                val result = p1 as ApiResult<*>
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.data as CustomerStateResponse
                        // A null anywhere in the chain to `module.timeout` gives 3000 ms. Because
                        // the delay is assigned before the router call, the router uses the new
                        // value in this same call.
                        activity.redirectionDelay = response.response?.data?.module?.timeout ?: 3000L
                    }
                    else -> {}
                }
                val model = activity.viewModel
                // Both routing branches pass a new `RepaymentCallback(14, model, activity)` and
                // the activity's loading dialog. The only difference between them is the delay
                // update above.
                CustomerStateRouter.handleResultForActivity(
                    result = result,
                    authToken = activity.authToken,
                    loadingDialog = activity.loadingDialog,
                    activity = activity,
                    callback = RepaymentCallback(14, model, activity),
                    pollDelayMs = activity.redirectionDelay,
                )
                return kotlin.Unit
            }
        }
    }
}
