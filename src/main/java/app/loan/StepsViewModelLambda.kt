/*
 * Hands view-model lookup on the steps activity its factory for kind 0, its store for kind 1, or
 * its creation extras otherwise.
 */
package app.loan

import com.mirofen.ui.LoanStepsActivity

class StepsViewModelLambda(
    private val activity: LoanStepsActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
