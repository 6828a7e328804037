/*
 * Returns a view-model component of the mobile-number activity chosen by caseIndex: the default
 * factory for 0, the ViewModelStore for 1, and the default creation extras otherwise; the result
 * is typed Any and needs a cast.
 */
package app.loan

import com.mirofen.ui.MobileNumberActivity

class MobileNumberViewModelOwner(
	private val activity: MobileNumberActivity,
	private val caseIndex: Int
) : () -> Any {
	override fun invoke(): Any {
		var baseMutableLiveData: Any
		when (caseIndex) {
			0 -> {
				baseMutableLiveData = activity.defaultViewModelProviderFactory
			}
			1 -> {
				baseMutableLiveData = activity.viewModelStore
			}
			else -> {
				baseMutableLiveData = activity.defaultViewModelCreationExtras
			}
		}
		return baseMutableLiveData
	}
}
