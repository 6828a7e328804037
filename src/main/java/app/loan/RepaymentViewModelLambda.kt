/*
 * Returns the repayment activity's view model factory for kind 0, its store for kind 1, and its
 * creation extras for any other kind.
 */
package app.loan

import com.mirofen.ui.ActivityRepayment

class RepaymentViewModelLambda(
    private val repayment: ActivityRepayment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> repayment.defaultViewModelProviderFactory
        1 -> repayment.viewModelStore
        else -> repayment.defaultViewModelCreationExtras
    }
}
