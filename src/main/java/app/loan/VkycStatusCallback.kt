/*
 * Routes customer-state results on the video KYC status screen through
 * CustomerStateRouter.handleResultForActivity, using the activity's token, loading dialog and poll
 * interval. Mode 0 routes the result as it is. Any other mode first copies a successful response's
 * module timeout into pollIntervalMillis, defaulting to 3000 ms, so the router gets the new
 * interval.
 */
package app.loan

import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.ActivityVkycStatus
import com.mirofen.utils.CustomerStateRouter
import app.network.ApiResult
import app.network.SuccessResult

class VkycStatusCallback(val status: ActivityVkycStatus, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?){
        when (mode) {
            0 -> {
                // The cast alone smart-casts p1, and a value that is not an ApiResult throws here.
                p1 as ApiResult<*>
                CustomerStateRouter.handleResultForActivity<ActivityVkycStatus>(
                    p1,
                    status.authToken,
                    status.loadingDialog,
                    status,
                    io.sentry.internal.debugmeta.c_2(14, status.viewModel, status),
                    status.pollIntervalMillis
                )

            }

            else -> {
                val result = p1 as ApiResult<*>

                result?.let { it ->
                    when (it) {
                        is SuccessResult<*> -> {
                            val states = it.data as CustomerStateResponse
                            val success = states.response
                            // Non-success results fall to the empty branch and keep the previous
                            // pollIntervalMillis. A success with no module timeout resets it to
                            // 3000.
                            status.pollIntervalMillis =
                                success?.data?.module?.timeout
                                    ?: 3000L
                        }

                        else -> {

                        }
                    }
                }
                // Called after the update, with the same arguments as mode 0.
                CustomerStateRouter.handleResultForActivity<ActivityVkycStatus>(
                    result,
                    status.authToken,
                    status.loadingDialog,
                    status,
                    io.sentry.internal.debugmeta.c_2(14, status.viewModel, status),
                    status.pollIntervalMillis
                )
            }
        }
    }
}
