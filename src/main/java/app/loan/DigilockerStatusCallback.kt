package app.loan

import app.network.ApiResult
import app.network.ErrorResult
import app.network.SuccessResult
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.DigilockerStatusActivity
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.StateRequestCallback

/**
 * Routes DigilockerStatusActivity's results: kind 0 the customer state as it is, any other kind
 * (1 error report, 2 the DigiLocker confirmation) after taking the poll interval from a successful
 * response. A failed request enables "try again" once more.
 */
class DigilockerStatusCallback(val activity: DigilockerStatusActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Anything other than an ApiResult throws ClassCastException.
        val result = p1 as ApiResult<*>
        // Kind 0 keeps the current interval. Other kinds set POLL_INTERVAL before the router reads
        // it below.
        if (kind != 0 && result is SuccessResult<*>) {
            // A missing timeout falls back to 3000 ms.
            activity.POLL_INTERVAL =
                (result.data as CustomerStateResponse).response?.data?.module?.timeout ?: 3000L
        }
        // Only an error re-enables the button. Success and loading leave it as it is.
        if (result is ErrorResult) {
            activity.binding.btnTryAgain.isEnabled = true
        }
        // The callback lets the router ask the view model for the state again with the same token.
        CustomerStateRouter.handleResultForActivity(
            result,
            activity.authToken,
            activity.loadingDialog,
            activity,
            StateRequestCallback(activity) { activity.getViewModel().getState(it) },
            activity.POLL_INTERVAL
        )
    }
}
