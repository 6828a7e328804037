/*
 * Passes customer-state results from the payment-success screen to CustomerStateRouter. Each call
 * also passes the activity's token, loading dialog, a PaymentFailureBinding callback and the
 * timeout. Case 0 first stores the timeout from a successful CustomerStateResponse; every other
 * case routes the result with the timeout already held.
 */
package app.loan

import app.callbacks.PaymentFailureBinding
import app.network.ApiResult
import app.network.SuccessResult
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.ActivityPaymentSuccess
import com.mirofen.utils.CustomerStateRouter

class PaymentSuccessResultHandler(
	private val success: ActivityPaymentSuccess,
	private val caseIndex: Int
) : (Any?) -> Any {
	override fun invoke(result: Any?): Any {
		when (caseIndex) {
			0 -> {
				paymentFailureBinding(result as ApiResult<*>)
				return Unit
			}
			else -> {
				getViewModel(result as ApiResult<*>)
				return Unit
			}
		}
	}

	private fun paymentFailureBinding(result: ApiResult<*>) {
		// Updating before the router call means it receives the new timeout; error and loading
		// results keep the old one.
		if (result is SuccessResult) {
			// Falls back to 3000 ms when the response carries no timeout
			success.timeoutMillis = (result.data as CustomerStateResponse).response?.data?.module?.timeout ?: 3000L
		}
		val authToken = success.authToken
		val loadingDialog = success.loadingDialog
		val value = success.viewModel
		CustomerStateRouter.handleResultForActivity(result, authToken, loadingDialog, success, PaymentFailureBinding(14, value, success), success.timeoutMillis)
	}

	/**
	 * No timeout update happens here, even for a success result.
	 */
	private fun getViewModel(result: ApiResult<*>) {
		val authToken = success.authToken
		val loadingDialog = success.loadingDialog
		val value = success.viewModel
		CustomerStateRouter.handleResultForActivity(result, authToken, loadingDialog, success, PaymentFailureBinding(14, value, success), success.timeoutMillis)
	}
}
