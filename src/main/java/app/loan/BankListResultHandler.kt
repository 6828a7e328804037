/*
 * Passes customer state API results for the bank list screen to CustomerStateRouter, and kind
 * decides how the input arrives. Kind 0 passes an ApiResult on unchanged. Kind 1 first takes the
 * poll delay from a successful response. Any other kind unwraps a SingleUseProvider. Every branch
 * gives the router the screen's auth token, its loading dialog, a new ViewModelActionCallback and
 * list.pollDelayMs.
 */
package app.loan

import app.actions.ViewModelActionCallback
import app.network.ApiResult
import app.network.SuccessResult
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.ActivityBankList
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.SingleUseProvider

class BankListResultHandler(
    private val list: ActivityBankList,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val result = p1 as ApiResult<*>

                CustomerStateRouter.handleResultForActivity(
                    result = result,
                    authToken = list.authToken,
                    loadingDialog = list.loadingDialog,
                    activity = list,
                    callback = ViewModelActionCallback(13, list.viewModel, list),
                    pollDelayMs = list.pollDelayMs
                )
            }
            1 -> {
                val result = p1 as ApiResult<*>
                if (result is SuccessResult<*>) {
                    val customerData = (result.data as CustomerStateResponse).response
                    // The module timeout becomes the next poll delay, and a missing response, data
                    // or module falls back to 3000 ms. For example, a timeout of 5000 sets
                    // pollDelayMs to 5000.
                    val timeout = customerData?.data?.module?.timeout ?: 3000L
                    list.pollDelayMs = timeout
                }
                // The router is called after the update, so it receives the delay taken from this
                // same response.
                CustomerStateRouter.handleResultForActivity(
                    result = result,
                    authToken = list.authToken,
                    loadingDialog = list.loadingDialog,
                    activity = list,
                    callback = ViewModelActionCallback(13, list.viewModel, list),
                    pollDelayMs = list.pollDelayMs
                )
            }
            else -> {
                // When takeOnce returns null, the also block is skipped and nothing is routed.
                val value = p1 as SingleUseProvider<*>
                (value.takeOnce() as ApiResult<*>?)?.also { event ->
                    if (event is SuccessResult<*>) {
                        val customerData = (event.data as CustomerStateResponse).response
                        val timeout = customerData?.data?.module?.timeout ?: 3000L
                        list.pollDelayMs = timeout
                    }
                    CustomerStateRouter.handleResultForActivity(
                        result = event,
                        authToken = list.authToken,
                        loadingDialog = list.loadingDialog,
                        activity = list,
                        callback = ViewModelActionCallback(13, list.viewModel, list),
                        pollDelayMs = list.pollDelayMs
                    )
                }
            }
        }
        // The function type declares Any, so the handler returns Unit after every branch.
        return Unit
    }
}
