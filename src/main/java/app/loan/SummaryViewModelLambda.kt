/*
 * Returns the summary activity's factory for kind 0 or its store for kind 1; any other kind yields
 * its default creation extras.
 */
package app.loan

import com.mirofen.ui.ActivityLoanSummary

class SummaryViewModelLambda(
    private val summary: ActivityLoanSummary,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> summary.defaultViewModelProviderFactory
            1 -> summary.viewModelStore
            else -> summary.defaultViewModelCreationExtras
        }
    }
}
