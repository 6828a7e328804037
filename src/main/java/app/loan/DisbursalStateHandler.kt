/*
 * Handles one result for the final disbursal activity. It casts the input to ApiResult. For tag 0
 * it may refresh the activity's timeout from a successful customer-state response. It then passes
 * the result to ResultHandler, together with a retry action that asks the ViewModel for the state
 * again.
 */
package app.loan

import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.ActivityFinalDisbursal
import com.mirofen.utils.ResultHandler
import com.mirofen.viewmodel.FinalDisbursalViewModel
import app.network.ApiResult
import app.network.SuccessResult as ApiSuccess

class DisbursalStateHandler(
    val activity: ActivityFinalDisbursal,
    val tag: Int
) : (Any) -> Any {

    override fun invoke(result: Any): Any {
        // Any input that is not an ApiResult throws ClassCastException here, before any branch
        // runs.
        val result_ = result as ApiResult<*>
        when (tag) {
            0 -> {
                // Only tag 0 reads the timeout, and only from a success. Failed results, or a
                // success for any other tag, keep the activity's previous timeout.
                if (result_ is ApiSuccess<*>) {

                    result_.let { success ->
                        val data_wrapper = success.data as CustomerStateResponse
                        val wrap_data = data_wrapper.response?.data
                        val state_timeout = wrap_data?.module?.timeout
                        // Falls back to 3000 ms when the state carries no timeout.
                        activity.timeout = state_timeout ?: 3000L

                    }

                }

                val dialog = activity.loadingDialog
                val model: FinalDisbursalViewModel = activity.viewModel
                // The timeout is assigned above before this call, so handleResult already receives
                // the value from this response.
                ResultHandler.handleResult(result_, activity.xccAuth, dialog, activity, { model.getState(activity.xccAuth) }, activity.timeout)
                return Unit
            }
            else -> {
                val dialog = activity.loadingDialog
                val model: FinalDisbursalViewModel = activity.viewModel
                ResultHandler.handleResult(result_, activity.xccAuth, dialog, activity, { model.getState(activity.xccAuth) }, activity.timeout)
                return Unit
            }
        }
    }

}
