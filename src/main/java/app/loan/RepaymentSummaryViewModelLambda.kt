/*
 * Returns the repayment summary activity's view model factory for kind 0, its store for kind 1,
 * and otherwise its creation extras.
 */
package app.loan

import com.mirofen.ui.ActivityRepaymentSummary

class RepaymentSummaryViewModelLambda(
    private val summary: ActivityRepaymentSummary,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> summary.defaultViewModelProviderFactory
        1 -> summary.viewModelStore
        else -> summary.defaultViewModelCreationExtras
    }
}
