/*
 * Turns each LiveData result from ConfirmAadharFragment's view model into a call to
 * CustomerStateRouter.handleResultForFragment. Each call passes the fragment's auth token,
 * loadingDialog, a RouteCallback over its view model and the current timeoutMillis. kind decides
 * how the argument is unwrapped and whether a success response may change timeoutMillis first.
 */
package app.aadhaar

import app.common.RouteCallback
import functions.OneArgFunction
import app.network.ApiResult
import app.network.SuccessResult
import com.mirofen.models.CustomerStateResponse
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.SingleUseProvider

class ConfirmAadharObserver(val fragment: ConfirmAadharFragment, val kind: Int) : OneArgFunction {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // A null from takeOnce skips both the timeout update and routing.
                val result = (arg as SingleUseProvider<*>).takeOnce() as ApiResult<*>?
                                        if (result != null) {
                                            if (result is SuccessResult<*>) {
                                                val stateResponse = (result.data as CustomerStateResponse).response
                                                // Any null along response.data.module.timeout falls
                                                // back to 3000; a response with timeout 5000 stores
                                                // 5000, which later kind-1 routing also uses.
                                                fragment.timeoutMillis = stateResponse?.data?.module?.timeout ?: 3000L
                                            }
                                            // Non-success results are routed too, with whatever
                                            // timeout an earlier success left.
                                            CustomerStateRouter.handleResultForFragment(
                                                result,
                                                fragment.authToken,
                                                fragment.loadingDialog,
                                                fragment,
                                                RouteCallback(11, fragment.getViewModel(), fragment),
                                                fragment.timeoutMillis
                                            )
                                        }
                return Unit
            }
            1 -> {
                // Unlike kind 0, the argument is the result itself, and timeoutMillis is read but
                // never changed.
                val result = arg as ApiResult<*>
                CustomerStateRouter.handleResultForFragment(
                                        result,
                                        fragment.authToken,
                                        fragment.loadingDialog,
                                        fragment,
                                        RouteCallback(11, fragment.getViewModel(), fragment),
                                        fragment.timeoutMillis
                                    )
                return Unit
            }
            else -> {
                // Every kind other than 0 or 1 lands here: kind 0's logic without the single-use
                // wrapper.
                val result = arg as ApiResult<*>
                if (result is SuccessResult<*>) {
                                        val stateResponse = (result.data as CustomerStateResponse).response
                                        fragment.timeoutMillis = stateResponse?.data?.module?.timeout ?: 3000L
                                    }
                                    CustomerStateRouter.handleResultForFragment(
                                        result,
                                        fragment.authToken,
                                        fragment.loadingDialog,
                                        fragment,
                                        RouteCallback(11, fragment.getViewModel(), fragment),
                                        fragment.timeoutMillis
                                    )
                return Unit
            }
        }
    }
}
