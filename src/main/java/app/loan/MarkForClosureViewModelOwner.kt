/*
 * Hands back one of the activity's view-model components chosen by caseIndex: 0 gives the default
 * factory, 1 the ViewModelStore, and any other value the default creation extras; callers must
 * cast the Any result.
 */
package app.loan

import com.mirofen.ui.ActivityMarkForClosure

class MarkForClosureViewModelOwner(
	private val closure: ActivityMarkForClosure,
	private val caseIndex: Int
) : () -> Any {
	override fun invoke(): Any {
		var baseMutableLiveData: Any
		when (caseIndex) {
			0 -> {
				baseMutableLiveData = closure.defaultViewModelProviderFactory
			}
			1 -> {
				baseMutableLiveData = closure.viewModelStore
			}
			else -> {
				baseMutableLiveData = closure.defaultViewModelCreationExtras
			}
		}
		return baseMutableLiveData
	}
}
