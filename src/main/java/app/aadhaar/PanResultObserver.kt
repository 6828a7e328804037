package app.aadhaar

import com.mirofen.models.CustomerStateResponse
import com.mirofen.utils.SingleUseProvider
import com.mirofen.utils.handleResult
import network.Resource
import network.ResourceSuccess

/**
 * Serves PanVerificationFragment events; kind 1 skips the timeout refresh, every other kind
 * updates it first.
 */
class PanResultObserver(
    private val owner: PanVerificationFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(eventRaw: Any?) {
        when {
            kind != 1 -> {
                // takeOnce yields the payload a single time, so redelivery after a configuration
                // change is ignored.
                val event = eventRaw as SingleUseProvider<Resource?>
                event.takeOnce()?.let { aadhaarData ->
                    if (aadhaarData is ResourceSuccess) {
                        // Only success responses update the timeout; a missing value resets it to
                        // 3000 ms.
                        val stateResponse =
                            (aadhaarData.data as CustomerStateResponse).
                                response
                        owner.timeoutMillis =
                            stateResponse?.data?.module?.timeout
                                ?: 3000L
                    }
                    val model = owner.getViewModel()
                    handleResult(
                        aadhaarData,
                        owner.authToken,
                        owner.loadingDialog,
                        owner,
                        { state -> model.getState(state) },
                        owner.timeoutMillis
                    )
                }
            }

            else -> {
                val event = eventRaw as SingleUseProvider<Resource?>
                // Uses the timeout stored by an earlier event, unchanged here.
                event.takeOnce()?.let { panData ->
                    val model = owner.getViewModel()
                    handleResult(
                        panData,
                        owner.authToken,
                        owner.loadingDialog,
                        owner,
                        { state -> model.getState(state) },
                        owner.timeoutMillis
                    )
                }
            }
        }
    }
}
