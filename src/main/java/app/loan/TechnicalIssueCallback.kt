package app.loan

import com.mirofen.ui.ActivityTechnicalIssue

/**
 * Shared result handler.
 *
 * @param issue  The Activity instance.
 * @param caseId Selects the branch; 1 also updates the poll interval from the response.
 */
internal class TechnicalIssueCallback(
    private val issue: ActivityTechnicalIssue,
    private val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * All three branches pass the same arguments to handleResultForActivity. Only branch 1 changes
     * pollIntervalMillis before that call.
     */
    override fun invoke(p1: Any?) {
        // Throws ClassCastException if the argument is not an ApiResult. The when below is never
        // reached in that case.
        val result = p1 as app.network.ApiResult<*>
        when (caseId) {
            0 -> {
                com.mirofen.utils.CustomerStateRouter.handleResultForActivity(
                    result,
                    issue.authToken,
                    issue.loadingDialog,
                    issue,
                    app.dispatch.LoanStatementDetailsBinding(
                        14,
                        issue.viewModel,
                        issue
                    ),
                    issue.pollIntervalMillis
                )
            }

            // The interval must be written before the call below, because the call reads
            // pollIntervalMillis at argument time. A timeout of 5000 from the response is
            // therefore used for this same poll.
            1 -> {
                if (result is app.network.SuccessResult<*>) {
                    val res = result.data as com.mirofen.models.CustomerStateResponse
                    // A missing timeout at any level of the response falls back to 3000 ms.
                    // Non-success results leave the previous interval in place.
                    issue.pollIntervalMillis = res.response?.data?.module?.timeout ?: 3000L
                }
                com.mirofen.utils.CustomerStateRouter.handleResultForActivity(
                    result,
                    issue.authToken,
                    issue.loadingDialog,
                    issue,
                    app.dispatch.LoanStatementDetailsBinding(
                        14,
                        issue.viewModel,
                        issue
                    ),
                    issue.pollIntervalMillis
                )
            }

            else -> {
                com.mirofen.utils.CustomerStateRouter.handleResultForActivity(
                    result,
                    issue.authToken,
                    issue.loadingDialog,
                    issue,
                    app.dispatch.LoanStatementDetailsBinding(
                        14,
                        issue.viewModel,
                        issue
                    ),
                    issue.pollIntervalMillis
                )
            }
        }
    }
}
