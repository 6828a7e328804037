/*
 * Forwards each API result to the steps activity's shared handleResult, along with its auth tag,
 * loading dialog and view model. Kinds other than 0 first store a server-supplied timeout on
 * success.
 */
package app.loan

import app.network.ApiResult
import app.network.SuccessResult
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.LoanStepsActivity

class StepsResultHandler(
    private val activity: LoanStepsActivity,
    private val kind: Int
) : Function1<ApiResult<*>, Unit> {
    override fun invoke(result: ApiResult<*>) {
        when (kind) {
            0 -> {
                // Kind 0 leaves timeoutMillis unchanged.
                activity.handleResult(result, activity.authTag, activity.loadingDialog, activity.viewModel)
            }
            1 -> {
                // Any null link in the response chain sets the default 3000; a success whose data
                // isn't a CustomerStateResponse throws here before handleResult runs.
                if (result is SuccessResult<*>) activity.timeoutMillis = (result.data as CustomerStateResponse).response?.data?.module?.timeout ?: 3000L
                activity.handleResult(result, activity.authTag, activity.loadingDialog, activity.viewModel)
            }
            2 -> {
                if (result is SuccessResult<*>) activity.timeoutMillis = (result.data as CustomerStateResponse).response?.data?.module?.timeout ?: 3000L
                activity.handleResult(result, activity.authTag, activity.loadingDialog, activity.viewModel)
            }
            else -> {
                if (result is SuccessResult<*>) activity.timeoutMillis = (result.data as CustomerStateResponse).response?.data?.module?.timeout ?: 3000L
                activity.handleResult(result, activity.authTag, activity.loadingDialog, activity.viewModel)
            }
        }
    }
}
