/*
 * Observes the three result streams of PanVerificationFragment2 and passes each ApiResult to
 * handleResult with the fragment's token, loading dialog, timeout and a callback that asks
 * ConfirmPANViewModel for state. Kind 0 forwards results unchanged. Kind 1 and every other kind
 * first copy the timeout from a successful CustomerStateResponse into the fragment. The fragment
 * registers kinds 0, 1 and 2 for getStateResponse, updateErrorMessageResponse and
 * confirmPANResponse.
 */
package app.aadhaar

import com.mirofen.models.CustomerStateResponse
import com.mirofen.utils.handleResult
import app.network.ApiResult
import app.network.SuccessResult

class PanStateObserver(
    private val fragment: PanVerificationFragment2,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the stream emits anything other than a
                // ApiResult, including null.
                val resource = value as ApiResult<*>
                val model = fragment.getConfirmPanViewModel()
                handleResult(
                    resource,
                    fragment.authToken,
                    fragment.loadingDialog,
                    fragment,
                    { state: String? -> model.getState(state) },
                    fragment.timeoutMillis
                )
            }

            1 -> {
                val resource = value as ApiResult<*>
                // On success the payload must be a CustomerStateResponse, or the cast throws.
                // Non-success results skip the update and keep the previous timeout.
                if (resource is SuccessResult<*>) {
                    val stateResponse =
                        (resource.data as CustomerStateResponse).response
                    // This runs before handleResult, so the call below already uses the new value.
                    // A null at any level writes 3000L and overwrites any earlier timeout.
                    fragment.timeoutMillis =
                        stateResponse?.data?.module?.timeout ?: 3000L
                }
                val model = fragment.getConfirmPanViewModel()
                handleResult(
                    resource,
                    fragment.authToken,
                    fragment.loadingDialog,
                    fragment,
                    { state: String? -> model.getState(state) },
                    fragment.timeoutMillis
                )
            }

            else -> {
                // Kind 2, and any value other than 0 or 1, takes the same steps as kind 1.
                val resource = value as ApiResult<*>
                if (resource is SuccessResult<*>) {
                    val stateResponse =
                        (resource.data as CustomerStateResponse).response
                    fragment.timeoutMillis =
                        stateResponse?.data?.module?.timeout ?: 3000L
                }
                val model = fragment.getConfirmPanViewModel()
                handleResult(
                    resource,
                    fragment.authToken,
                    fragment.loadingDialog,
                    fragment,
                    { state: String? -> model.getState(state) },
                    fragment.timeoutMillis
                )
            }
        }
    }
}
