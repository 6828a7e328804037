/*
 * Acts as a function object that receives state updates for the loan agreement screen, with the
 * action code chosen at construction deciding how the param is cast and handled. Codes 0, 1 and 3
 * treat param as an ApiResult and forward it to CustomerStateRouter with a LoanActionCallback and
 * the activity's poll interval. Codes 1 and 3 first copy the module timeout from a successful
 * response into pollIntervalMs. Code 2 and every other code take a single value out of a
 * SingleUseProvider. Code 2 handles the OTP send result, while the others hand a successful
 * document result to LoanAgreementPdfTask. A param of the wrong type makes the unchecked cast
 * throw ClassCastException.
 */
package app.loan

import com.mirofen.R
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import callback.LoanActionCallback
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.LoanAggrementActivity
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.ErrorDialogFragment
import com.mirofen.utils.SingleUseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoanAgreementStateHandler(
    private val activity: LoanAggrementActivity,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (action) {
            0 -> {
                // Unlike codes 1 and 3, this path leaves pollIntervalMs untouched, so routing uses
                // whatever interval an earlier update or the activity last set.
                val loanState = param as ApiResult<*>
                CustomerStateRouter.handleResultForActivity(
                    result = loanState,
                    authToken = activity.authToken,
                    loadingDialog = activity.loadingDialog,
                    activity = activity,
                    callback = LoanActionCallback(activity.viewModel, activity, 15, false),
                    pollDelayMs = activity.pollIntervalMs
                )
                return
            }

            1 -> {
                val loanState = param as ApiResult<*>
                if (loanState is SuccessResult<*>) {
                    // A null anywhere in response, data or module, or a null timeout, falls back
                    // to 3000. For example, a module timeout of 5000 is stored and then passed as
                    // pollDelayMs = 5000.
                    val newTimeout =
                        (loanState.data as CustomerStateResponse).response?.data?.module?.timeout ?: 3000L
                    // The interval is written before the router call so that the same update
                    // already passes the fresh value.
                    activity.pollIntervalMs = newTimeout
                }
                CustomerStateRouter.handleResultForActivity(
                    result = loanState,
                    authToken = activity.authToken,
                    loadingDialog = activity.loadingDialog,
                    activity = activity,
                    callback = LoanActionCallback(activity.viewModel, activity, 15, false),
                    pollDelayMs = activity.pollIntervalMs
                )
                return
            }

            2 -> {
                val loanState = param as SingleUseProvider<*>
                // The cast is to a nullable type, so an empty takeOnce result reaches the null
                // branch below instead of throwing.
                when (val loanStateValue = loanState.takeOnce() as ApiResult<*>?) {
                    is SuccessResult -> {
                        val data = (loanStateValue.data as CustomerStateResponse).responseCode
                        activity.loadingDialog.dismiss()
                        // Only responseCode 0 starts the resend countdown and hides the action
                        // button. Any other code just closes the dialog and leaves the button in
                        // place.
                        if (data == 0) {
                            activity.startResendTimer()
                            activity.binding.btnAction.visibility = View.INVISIBLE
                        }
                        return
                    }

                    is ErrorResult -> {
                        activity.loadingDialog.dismiss()
                        val errorMessage = loanStateValue.responseMessage ?: "Unknown Error"
                        val messageTitle = activity.resources.getString(R.string.otp_send_failed_title)
                        // The arguments are constants: attemptsLeft is always 4 and currentAttempt
                        // always 1. ReloadRetryCallback(3) is attached as the dialog's
                        // pendingResult.
                        val dialogFragment = ErrorDialogFragment().apply {
                            arguments = Bundle().apply {
                                putInt("attemptsLeft", 4)
                                putString("message", errorMessage)
                                putString("messageTitle", messageTitle)
                                putInt("currentAttempt", 1)
                            }
                            pendingResult = ReloadRetryCallback(3)
                        }
                        dialogFragment.show(activity.supportFragmentManager, "OtpErrorDialog")
                        return
                    }

                    is LoadingState -> {
                        // A loading result changes nothing on screen here.
                        return
                    }

                    null -> {
                        return
                    }
                }
            }

            3 -> {
                val loanState = param as ApiResult<*>
                if (loanState is SuccessResult<*>) {
                    val newTimeout =
                        (loanState.data as CustomerStateResponse).response?.data?.module?.timeout ?: 3000L
                    activity.pollIntervalMs = newTimeout
                }
                CustomerStateRouter.handleResultForActivity(
                    result = loanState,
                    authToken = activity.authToken,
                    loadingDialog = activity.loadingDialog,
                    activity = activity,
                    callback = LoanActionCallback(activity.viewModel, activity, 15, false),
                    pollDelayMs = activity.pollIntervalMs
                )
                return
            }

            else -> {
                val loanState = param as SingleUseProvider<*>
                val state = loanState.takeOnce() as ApiResult<*>?
                if (state == null) {
                    return
                } else {
                    when (state) {
                        is SuccessResult -> {
                            activity.loadingDialog.dismiss()
                            // The PDF task runs on the IO dispatcher inside the activity's
                            // lifecycle scope, so it is cancelled if the activity is destroyed.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                LoanAgreementPdfTask(state, activity).run()
                            }
                            return
                        }

                        is ErrorResult -> {
                            activity.loadingDialog.dismiss()
                            // Falls back to the literal "Error" when the response carries no
                            // message.
                            Toast.makeText(activity, state.responseMessage ?: "Error", Toast.LENGTH_SHORT).show()
                            return
                        }

                        is LoadingState -> {
                            return
                        }
                    }
                }
            }
        }
    }
}
