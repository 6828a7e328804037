/*
 * Reacts to values observed by the loan selector screen, with mode choosing what the value is and
 * what to do with it. Modes 1 and 2 take a one-shot API result for two document downloads,
 * re-enable the matching button, close the loading dialog and save the payload on an IO thread.
 * Mode 3 opens a URL externally, and mode 4 and every other mode pass a customer-state result to
 * CustomerStateRouter together with the screen's poll delay.
 */
package app.loan

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.dispatch.LoanStatementDetailsBinding as ViewModelAction
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.ActivityLoanSelecter
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.SingleUseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoanSelectorCallback(

    val selecter: ActivityLoanSelecter,

    val mode: Int,

    ) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (mode) {
            1 -> {
                // A null from consume() is skipped, and LoadingState changes nothing, leaving the
                // dialog and button untouched.
                val result = (data as SingleUseProvider<*>).consume() as ApiResult<*>?
                if (result != null) {
                    when (result) {
                        is SuccessResult -> {
                            selecter.binding.kfaButton.isEnabled = true
                            selecter.loadingDialog.dismiss()
                            // The save runs in lifecycleScope on Dispatchers.IO, so it stays off
                            // the main thread and is cancelled along with the activity's
                            // lifecycle.
                            selecter.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = { saveLoanKfa(result, selecter) }
                            )
                        }

                        is ErrorResult -> {
                            selecter.binding.kfaButton.isEnabled = true
                            selecter.loadingDialog.dismiss()
                            Toast.makeText(selecter, result.responseMessage ?: "Error", Toast.LENGTH_SHORT).show()
                        }

                        is LoadingState -> Unit
                    }
                }
            }

            2 -> {
                val result = (data as SingleUseProvider<*>).consume() as ApiResult<*>?
                if (result != null) {
                    when (result) {
                        is SuccessResult -> {
                            selecter.binding.sanctionLetterButton.isEnabled = true
                            selecter.loadingDialog.dismiss()
                            selecter.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = { saveSanctionLetter(result, selecter) }
                            )
                        }

                        is ErrorResult -> {
                            selecter.binding.sanctionLetterButton.isEnabled = true
                            selecter.loadingDialog.dismiss()
                            Toast.makeText(selecter, result.responseMessage ?: "Error", Toast.LENGTH_SHORT).show()
                        }

                        is LoadingState -> Unit
                    }
                }
            }

            3 -> {
                val url = data as String?
                if (url != null) {
                    selecter.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    selecter.viewModel.resetUrl()
                }
            }

            4 -> {
                // Unlike the default branch, this one reuses the stored delayMillis without
                // reading a timeout from the result.
                val result = data as ApiResult<*>
                CustomerStateRouter.handleResultForActivity(
                    result = result,
                    authToken = selecter.authToken,
                    loadingDialog = selecter.loadingDialog,
                    activity = selecter,
                    callback = ViewModelAction(13, selecter.viewModel, selecter),
                    pollDelayMs = selecter.delayMillis
                )
            }

            else -> {
                val result = data as ApiResult<*>
                // A SuccessResult here must carry a CustomerStateResponse, or the cast below
                // throws.
                if (result is SuccessResult) {
                    // A missing response, data, module or timeout falls back to 3000 ms; a module
                    // timeout of 5000, for example, sets delayMillis to 5000, which is then passed
                    // on as pollDelayMs.
                    val delayMillis =
                        (result.data as CustomerStateResponse)
                            .response
                            ?.data
                            ?.module
                            ?.timeout ?: 3000L
                    // Storing the delay before the router call means this call and later mode-4
                    // calls both use the new value.
                    selecter.delayMillis = delayMillis
                }
                CustomerStateRouter.handleResultForActivity(
                    result = result,
                    authToken = selecter.authToken,
                    loadingDialog = selecter.loadingDialog,
                    activity = selecter,
                    callback = ViewModelAction(13, selecter.viewModel, selecter),
                    pollDelayMs = selecter.delayMillis
                )
            }
        }
    }
}
