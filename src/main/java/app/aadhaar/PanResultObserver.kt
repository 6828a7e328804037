/*
 * Forwards API results from single-use events to handleResult for PanVerificationFragment, passing
 * the fragment's auth token, loading dialog, timeout and a callback that asks its view model for
 * state. The kind given at construction picks the branch. Any kind other than 1 first copies a
 * timeout from a successful CustomerStateResponse into the fragment. Kind 1 forwards the result
 * unchanged. When takeOnce yields null, the event is skipped entirely.
 */
package app.aadhaar

import com.mirofen.models.CustomerStateResponse
import com.mirofen.utils.SingleUseProvider
import com.mirofen.utils.handleResult
import app.network.ApiResult
import app.network.SuccessResult

class PanResultObserver(
    private val owner: PanVerificationFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(eventRaw: Any?) {
        when {
            kind != 1 -> {
                // The cast throws ClassCastException if the observed value is not a
                // SingleUseProvider.
                val event = eventRaw as SingleUseProvider<*>
                (event.takeOnce() as ApiResult<*>?)?.let { aadhaarData ->
                    if (aadhaarData is SuccessResult<*>) {
                        val stateResponse =
                            (aadhaarData.data as CustomerStateResponse).
                                response
                        // The timeout is written before handleResult so that this same call
                        // receives it. If response, data, module or timeout is null, the value
                        // becomes 3000L, for example when module is null.
                        owner.timeoutMillis =
                            stateResponse?.data?.module?.timeout
                                ?: 3000L
                    }
                    val model = owner.viewModel
                    handleResult(
                        aadhaarData,
                        owner.authToken,
                        owner.loadingDialog,
                        owner,
                        { state: String? -> model.getState(state) },
                        owner.timeoutMillis
                    )
                }
            }

            else -> {
                val event = eventRaw as SingleUseProvider<*>
                (event.takeOnce() as ApiResult<*>?)?.let { panData ->
                    val model = owner.viewModel
                    handleResult(
                        panData,
                        owner.authToken,
                        owner.loadingDialog,
                        owner,
                        { state: String? -> model.getState(state) },
                        owner.timeoutMillis
                    )
                }
            }
        }
    }
}
