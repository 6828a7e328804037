/*
 * Supplies the payment-success activity's view-model pieces by caseIndex: 0 yields the default
 * factory, 1 the ViewModelStore, and any other index the default creation extras, all returned as
 * Any.
 */
package app.loan

import com.mirofen.ui.ActivityPaymentSuccess

class PaymentSuccessViewModelOwner(
	private val success: ActivityPaymentSuccess,
	private val caseIndex: Int
) : () -> Any {
	override fun invoke(): Any {
		var baseMutableLiveData: Any
		when (caseIndex) {
			0 -> {
				baseMutableLiveData = success.defaultViewModelProviderFactory
			}
			1 -> {
				baseMutableLiveData = success.viewModelStore
			}
			else -> {
				baseMutableLiveData = success.defaultViewModelCreationExtras
			}
		}
		return baseMutableLiveData
	}
}
