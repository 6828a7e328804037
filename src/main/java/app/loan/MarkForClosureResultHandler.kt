/*
 * Turns API results on the mark-for-closure screen into UI actions, with caseIndex picking the
 * branch so one class can serve as several callbacks. Customer-state results (cases 0 and 1)
 * update the activity's timeoutMillis and are handed to CustomerStateRouter. Any other case reads
 * a LoanRepaymentModel and acts on loanStatus: it opens the repayment screen, enables the closure
 * button or shows a loan-closed dialog.
 */
package app.loan

import android.content.Intent
import android.os.Bundle
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import com.mirofen.R
import com.mirofen.models.CustomerStateResponse
import com.mirofen.models.LoanRepaymentModel
import com.mirofen.ui.ActivityMarkForClosure
import com.mirofen.ui.ActivityRepayment
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.MessageDialogFragment
import com.google.android.material.button.MaterialButton
import io.sentry.internal.debugmeta.c_2

class MarkForClosureResultHandler(
	private val closure: ActivityMarkForClosure,
	private val caseIndex: Int
) : (Any?) -> Any {
	/**
	 * Always returns Unit; a result that is not an ApiResult fails the cast with
	 * ClassCastException.
	 */
	override fun invoke(result: Any?): Any {
		when (caseIndex) {
			0 -> {
				handleCustomerState(result as ApiResult<*>)
				return Unit
			}
			1 -> {
				handleCustomerState(result as ApiResult<*>)
				return Unit
			}
			else -> {
				initButton(result as ApiResult<*>)
				return Unit
			}
		}
	}

	private fun handleCustomerState(result: ApiResult<*>) {
		// The timeout is written before the router call so the router gets the new value; loading
		// and error results keep the earlier one.
		if (result is SuccessResult) {
			// Falls back to 3000 ms when the response carries no timeout
			closure.timeoutMillis = (result.data as CustomerStateResponse).response?.data?.module?.timeout ?: 3000L
		}
		val authToken = closure.authToken
		val loadingDialog = closure.loadingDialog
		val viewModel = closure.viewModel
		CustomerStateRouter.handleResultForActivity(result, authToken, loadingDialog, closure, c_2(13, viewModel, closure), closure.timeoutMillis)
	}

	private fun initButton(result: ApiResult<*>) {
		val loanStatus: String?
		if (result !is LoadingState) {
			if (result is SuccessResult) {
				closure.loadingDialog.dismiss()
				loanStatus = (result.data as LoanRepaymentModel).loanStatus
				// A status outside these three, including null, only dismisses the loading dialog.
				when (loanStatus) {
					"ACTIVE" -> {
						closure.startActivity(Intent(closure, ActivityRepayment::class.java))
						closure.finish()
					}
					"MARKED_FOR_CLOSURE" -> {
						((closure.binding.Y) as MaterialButton).setEnabled(true)
					}
					"CLOSED" -> {
						val message = closure.getResources().getString(R.string.acefin_loan_completed)
						val messageTitle = closure.getResources().getString(R.string.acefin_loan_closed)
						val dialog = MessageDialogFragment()
						val bundle = Bundle()
						bundle.putInt("attemptsLeft", 4)
						bundle.putString("message", message)
						bundle.putString("messageTitle", messageTitle)
						bundle.putInt("currentAttempt", 1)
						dialog.setArguments(bundle)
						// Retry on this dialog closes the screen instead of retrying anything.
						dialog.onRetryClick = { closure.finish() }
						dialog.show(closure.getSupportFragmentManager(), "OtpSuccessDialog")
					}
				}
			} else if (result is ErrorResult) {
				closure.loadingDialog.dismiss()
			}
		}
	}
}
