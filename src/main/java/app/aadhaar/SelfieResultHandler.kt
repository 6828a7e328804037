/*
 * Handles the selfie step's view-model results, with caseId choosing the branch. Every case except
 * 1 hands customer-state results to CustomerStateRouter along with the fragment's token, loading
 * dialog and timeout. Cases 0 and 2 first copy the module timeout from a successful response. Case
 * 1 turns a face-match result into a whole-percent score, sends it and registers the case 2 and 3
 * handlers for the follow-up responses.
 */
package app.aadhaar

import functions.OneArgFunction
import app.callback.PaymentFailureBinding
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import com.mirofen.models.CustomerStateResponse
import com.mirofen.models.FaceMatchScoreResponse
import com.mirofen.models.SelfieScoreRequest
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.SingleUseProvider
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner

class SelfieResultHandler(
    val fragment: SelfieFragment,
    val caseId: Int
) : OneArgFunction {

    /**
     * Records which view owner already has the case 3 observer from this handler, so a repeat
     * success in the same view adds none.
     */
    private var stateObservedBy: LifecycleOwner? = null

    override fun invoke(result: Any ): Any? {
        when (caseId) {

            0 -> {
                val apiResult = result as ApiResult<*>

                if (apiResult is SuccessResult<*>) {
                    val data = apiResult.data as CustomerStateResponse
                    // A missing timeout anywhere along the chain falls back to 3000; on a
                    // non-success result the previous value is kept and passed on.
                    fragment.timeoutMillis = data.response?.data?.module?.timeout ?: 3000
                }
                CustomerStateRouter.handleResultForFragment(apiResult, fragment.authToken,fragment.loadingDialog,fragment,PaymentFailureBinding(12, fragment.viewModel,fragment),fragment.timeoutMillis )
            }

            // takeOnce yields null once the event has been consumed, and then nothing happens;
            // otherwise the result is a success, an error or a loading state.
            1 -> {
                ((result as SingleUseProvider<*>).takeOnce() as ApiResult<*>?)?.let { apiResult ->
                    when (apiResult) {
                        is SuccessResult<*> -> {
                            // Success and error both re-enable the button and dismiss the loading
                            // dialog, undoing the loading branch below.
                            fragment.binding!!.button.isEnabled=true
                            fragment.loadingDialog.dismiss()
                            val response =
                                (apiResult.data as FaceMatchScoreResponse)
                            // The score is scaled and truncated, for example 0.876 becomes 87.6,
                            // then 87.
                            val score = (response.response.faceMatchScore * 100).toInt() // Convert to percentage

                            val request = SelfieScoreRequest().apply {
                                faceMatchScore = score
                            }
                            fragment.viewModel.updateSelfieScore(fragment.authToken, request)
                            // The face-match observer is added on every successful match, so repeated
                            // successes register more of them; the single-use wrapper on case 2
                            // stops replayed events from being handled twice. The state observer is
                            // added once per view.
                            fragment.viewModel.updateFaceMatchScoreResponse.observe(
                                fragment.viewLifecycleOwner,
                                FunctionObserverAdapter(
                                    6,
                                    SelfieResultHandler(fragment, 2)
                                )
                            )
                            if (stateObservedBy !== fragment.viewLifecycleOwner) {
                            stateObservedBy = fragment.viewLifecycleOwner
                            fragment.viewModel.getStateResponse.observe(
                                fragment.viewLifecycleOwner,
                                FunctionObserverAdapter(
                                    6,
                                    SelfieResultHandler(fragment, 3)
                                )

                            )
                            }
                        }
                        is ErrorResult -> {
                            fragment.binding!!.button.isEnabled=true
                            fragment.loadingDialog.dismiss()
                            val errorMessage = apiResult.responseMessage
                                ?: "Unknown Error"
                            Toast.makeText(fragment.activity, errorMessage, Toast.LENGTH_LONG).show()
                        }
                        is LoadingState -> {
                          // The button stays disabled until a success or error result arrives.
                          fragment.binding!!.button.isEnabled=false
                        }
                    }
                }
            }
            // Routes like case 0, but the result comes in a single-use wrapper and is skipped once
            // it has been taken.
            2 -> {
                ((result as SingleUseProvider<*>).takeOnce() as ApiResult<*>?)?.let { apiResult ->

                    if (apiResult is SuccessResult<*>) {
                        val data = apiResult.data as CustomerStateResponse
                        fragment.timeoutMillis = data.response?.data?.module?.timeout ?: 3000
                    }
                    CustomerStateRouter.handleResultForFragment(apiResult, fragment.authToken,fragment.loadingDialog,fragment,PaymentFailureBinding(12, fragment.viewModel,fragment),fragment.timeoutMillis)
                }
            }
            else -> {
            // Case 3 and any other id route the raw result without touching the timeout.
            val apiResult = result as ApiResult<*>
            CustomerStateRouter.handleResultForFragment(apiResult, fragment.authToken,fragment.loadingDialog,fragment,PaymentFailureBinding(12, fragment.viewModel,fragment),fragment.timeoutMillis)
        }
        }
        return Unit
    }
}
