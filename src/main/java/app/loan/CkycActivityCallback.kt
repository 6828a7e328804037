/*
 * Reacts to values observed by the CKYC activity, with the constructor's mode picking the
 * reaction. Modes 0, 1 and any other value pass an ApiResult to
 * CustomerStateRouter.handleResultForActivity together with the activity's token, loading dialog,
 * view model and resend interval. Mode 1 and the other modes first copy the module timeout from a
 * successful CustomerStateResponse into resendIntervalMillis, so the router sees the new interval.
 * Mode 2 takes a one-shot OTP result from a SingleUseProvider and updates the screen: a timer, a
 * snackbar and buttons on success, or a retry dialog on error.
 */
package app.loan

import android.os.Bundle
import android.view.View
import com.mirofen.R
import com.mirofen.models.CustomerStateResponse
import com.mirofen.models.GetCKYCOTPResponse
import com.mirofen.ui.ActivityCKYC
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.ErrorDialogFragment
import com.mirofen.utils.SingleUseProvider
import app.common.TaggedPair
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult

class CkycActivityCallback(val activity: ActivityCKYC, val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A p1 of another type makes this cast throw ClassCastException, so this mode must
                // only be fed ApiResult values.
                val result = p1 as ApiResult<*>
                CustomerStateRouter.handleResultForActivity<ActivityCKYC>(
                    result,
                    activity.xccAuthToken,
                    activity.loadingDialog,
                    activity,
                    TaggedPair(13, activity.viewModel, activity),
                    activity.resendIntervalMillis
                )
            }

            1 -> {
                val result = p1 as ApiResult<*>

                // Only a SuccessResult changes the interval; loading and error results keep the
                // previous resendIntervalMillis.
                result?.let {
                    if (it is SuccessResult<*>) {
                        val state = it.data as CustomerStateResponse
                        val success = state.response

                        // A missing response, data, module or timeout falls back to 3000 ms. For
                        // example, a timeout of 60000 becomes the interval, and a null module
                        // gives 3000.
                        activity.resendIntervalMillis =
                            success?.data?.module?.timeout ?: 3000L
                    }
                }
                // Runs after the interval update, so the router gets the value just set rather
                // than the old one.
                CustomerStateRouter.handleResultForActivity<ActivityCKYC>(
                    result,
                    activity.xccAuthToken,
                    activity.loadingDialog,
                    activity,
                    TaggedPair(13, activity.viewModel, activity),
                    activity.resendIntervalMillis
                )
            }

            2 -> {
                val event = p1 as SingleUseProvider<*>
                // The value is read through takeOnce; when it gives null, the let block below is
                // skipped and nothing changes on screen.
                val otp = event.takeOnce()
                otp?.let {
                    when (it) {
                        is SuccessResult<*> -> {
                            val res = it.data as GetCKYCOTPResponse
                            val success = res.success
                            // The dialog is dismissed before checking success, so it closes on
                            // both the success and the failure path.
                            activity.loadingDialog.dismiss()
                            // A null success flag counts as failure, and only the message is
                            // shown.
                            if (success == true) {
                                activity.startResendTimer()
                                activity.showSnackbar(res.responseMessage.toString())
                                // Hiding verify and enabling continue only after a confirmed send
                                // makes the user wait for the OTP before moving on.
                                activity.binding.btnVerify.visibility = View.INVISIBLE
                                activity.binding.btnContinue
                                    .isEnabled = true
                            } else {
                                activity.showSnackbar(res.responseMessage.toString())
                            }
                        }

                        is LoadingState -> {

                        }

                        is ErrorResult -> {
                            // A LoadingState does nothing here, so this dismiss closes the dialog
                            // on error only.
                            activity.loadingDialog.dismiss()
                            // A null responseMessage gives the dialog the text "Unknown Error".
                            val errorMessage = it.responseMessage ?: "Unknown Error"
                            val errorListener = activity.resources.getString(R.string.retry)
                            ErrorDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putString("message", errorMessage)
                                    putString(
                                        "messageTitle",
                                        errorListener
                                    )
                                    // The attempt counters are fixed at 1 and 4 each time this
                                    // dialog is built.
                                    putInt("currentAttempt", 1)
                                    putInt("attemptsLeft", 4)
                                }
                                // The retry button is wired to RetryClickAction with argument 0.
                                onRetryClick = RetryClickAction(0)

                            }.show(
                                activity.supportFragmentManager,
                                "OtpErrorDialog"
                            )
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                // Same steps as mode 1: update the interval from a successful result, then route
                // it.
                val result = p1 as ApiResult<*>

                result?.let {
                    if (it is SuccessResult<*>) {
                        val state = it.data as CustomerStateResponse
                        val success = state.response

                        activity.resendIntervalMillis =
                            success?.data?.module?.timeout ?: 3000L
                    }
                }
                CustomerStateRouter.handleResultForActivity<ActivityCKYC>(
                    result,
                    activity.xccAuthToken,
                    activity.loadingDialog,
                    activity,
                    TaggedPair(13, activity.viewModel, activity),
                    activity.resendIntervalMillis
                )
            }
        }
    }

}
