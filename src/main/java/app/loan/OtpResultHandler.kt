/*
 * Turns ApiResult values into UI actions on the OTP screen, with the branch chosen by the action
 * fixed at construction. Action 0, on success, reads the xcc-auth and customerid headers, persists
 * them, and asks the view model for the customer state using the auth value. Action 1 reports the
 * outcome of a resend. Actions 2, 3 and any other value pass the result to
 * CustomerStateRouter.handleResultForActivity; 2 and 3 first refresh resendDelayMillis from a
 * successful response. Every branch casts its argument to ApiResult and returns Unit.
 */
package app.loan

import androidx.core.os.bundleOf
import functions.OneArgFunction
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import app.tasks2.RetryAction
import com.mirofen.R
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.OTPActivity
import com.mirofen.utils.AppSupport
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.ErrorDialogFragment
import io.sentry.internal.debugmeta.LoadingDialog

class OtpResultHandler(
    @JvmField val host: OTPActivity,
    @JvmField val action: Int,
) : OneArgFunction {
    /**
     * The cast throws ClassCastException for anything that is not an ApiResult, in every branch.
     */
    override operator fun invoke(p1: Any?): Any {
        val activity = host
        when (action) {
            0 -> {
                val result = (p1 as ApiResult<*>)
                when (result) {
                    is SuccessResult -> {
                        // Overwritten on every success, so a missing header leaves
                        // pendingAttribution null.
                        activity.pendingAttribution = result.headers?.get("xcc-auth") as String?
                        val customerId = result.headers?.get("customerid") as String?
                        if (customerId != null) {
                            CustomerStateRouter.analytics?.setUserId(customerId)
                            LoadingDialog(activity, 8).saveString("userId", customerId)
                        }
                        // Only a non-empty auth value is persisted along with the login flag and
                        // mobile number; getState below still runs in both cases.
                        if (activity.pendingAttribution.isNullOrEmpty()) {
                            val t1 = activity.getString(R.string.event_otp_login_failed)
                            val t2 = activity.getString(R.string.event_otp_login_error_description)
                            AppSupport.logToSentry(t1, t2)
                        } else {
                            val p = LoadingDialog(activity, 8)
                            p.saveString("xcc-auth", activity.pendingAttribution)
                            // The login flag is written through the underlying SharedPreferences
                            // editor, and apply commits it asynchronously.
                            val editor = p.sharedPreferences().edit()
                            editor.putBoolean("user_logged_in", true)
                            editor.apply()
                            p.saveString("customer_mobile_number", activity.mobileNumber)
                        }
                        activity.viewModel.getState(activity.pendingAttribution)
                    }
                    is LoadingState -> {
                        // The verify button is disabled while loading.
                        activity.binding.verifyButton.isEnabled = false
                        activity.loadingDialog.show()
                    }
                    is ErrorResult -> {
                        activity.loadingDialog.dismiss()
                        val msg = result.responseMessage
                        val title = activity.resources.getString(R.string.otp_verification_failed_title)
                        // Both error branches use the tag OtpErrorDialog.
                        ErrorDialogFragment().apply {
                            arguments = bundleOf(
                                "attemptsLeft" to 4,
                                "message" to msg,
                                "messageTitle" to title,
                                "currentAttempt" to 1
                            )
                            pendingResult = RetryAction(7, activity)
                        }.show(activity.supportFragmentManager, "OtpErrorDialog")
                    }
                }
                return Unit
            }

            1 -> {
                val result = p1 as ApiResult<*>
                when (result) {
                    is LoadingState -> activity.loadingDialog.show()
                    is SuccessResult -> {
                        activity.loadingDialog.dismiss()
                        activity.showSnackbar("OTP ReSent!")
                    }
                    is ErrorResult -> {
                        activity.loadingDialog.dismiss()
                        val message = result.responseMessage
                        val head = activity.resources.getString(R.string.otp_verification_failed_title)
                        ErrorDialogFragment().apply {
                            arguments = bundleOf(
                                "attemptsLeft" to 4,
                                "message" to message,
                                "messageTitle" to head,
                                "currentAttempt" to 1
                            )
                            // Unlike action 0, the retry for a failed resend is a
                            // ReloadRetryCallback, not a RetryAction bound to the activity.
                            pendingResult = ReloadRetryCallback(6)
                        }.show(activity.supportFragmentManager, "OtpErrorDialog")
                    }
                }
                return Unit
            }

            2 -> {
                val result = p1 as ApiResult<*>
                if (result is SuccessResult) {
                    // A missing link anywhere in response, data or module falls back to 3000; for
                    // example, a module timeout of 5000 stores 5000. Loading and error results
                    // keep the previous value, which is still passed on below.
                    activity.resendDelayMillis =
                        (result.data as CustomerStateResponse).response?.data?.module?.timeout ?: 3000L
                }
                // A new LoadingDialog(15, viewModel, activity) is built on each call and passed
                // with the stored auth value and delay.
                CustomerStateRouter.handleResultForActivity(
                    result,
                    activity.pendingAttribution,
                    activity.loadingDialog,
                    activity,
                    LoadingDialog(15, activity.viewModel, activity),
                    activity.resendDelayMillis
                )
                return Unit
            }

            3 -> {
                val result = p1 as ApiResult<*>
                if (result is SuccessResult) {
                    activity.resendDelayMillis =
                        (result.data as CustomerStateResponse).response?.data?.module?.timeout ?: 3000L
                }
                CustomerStateRouter.handleResultForActivity(
                    result,
                    activity.pendingAttribution,
                    activity.loadingDialog,
                    activity,
                    LoadingDialog(15, activity.viewModel, activity),
                    activity.resendDelayMillis
                )
                return Unit
            }

            else -> {
                // No delay update happens here, so the router receives whatever resendDelayMillis
                // was last stored.
                CustomerStateRouter.handleResultForActivity(
                    p1 as ApiResult<*>,
                    activity.pendingAttribution,
                    activity.loadingDialog,
                    activity,
                    LoadingDialog(15, activity.viewModel, activity),
                    activity.resendDelayMillis
                )
                return Unit
            }
        }
    }
}
