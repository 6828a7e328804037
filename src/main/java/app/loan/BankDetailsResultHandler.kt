/*
 * Handles results delivered to the bank-account details screen, and the branch number given to the
 * constructor decides how the single argument is read. Branches 0, 1 and the default pass a
 * customer-state result to CustomerStateRouter, along with the activity's token, loading dialog
 * and poll delay. Branch 1 and the default first refresh that delay from a successful response.
 * Branch 2 handles the bank list result: it toggles the loading dialog and fills the bank-name
 * dropdown. The activity is shared state, since pollDelayMs and bankList are written here and read
 * by later calls.
 */
package app.loan

import android.widget.ArrayAdapter
import android.widget.Toast
import functions.OneArgFunction
import app.listeners.ClickHandler
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import kotlin.NoWhenBranchMatchedException as UnmatchedBranchException
import com.mirofen.R
import com.mirofen.models.BankResponse
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.ActivityBankAccountDetails
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.SingleUseProvider
import io.sentry.internal.debugmeta.c_2

class BankDetailsResultHandler(
    val details: ActivityBankAccountDetails,
    val branch: Int
) : OneArgFunction {
    /**
     * Always returns Unit. The argument must be the type its branch casts to, or a
     * ClassCastException is thrown before any work is done.
     */
    override fun invoke(o: Any?): Any {
        val unit = Unit

        when (branch) {
            0 -> {
                val result = o as ApiResult<*>
                // Passes pollDelayMs as it stands, without reading a timeout from this result
                // first.
                CustomerStateRouter.handleResultForActivity(
                    result,
                    details.authToken,
                    details.loadingDialog,
                    details,
                    c_2(12, details.viewModel, details),
                    details.pollDelayMs
                )
                return unit
            }
            1 -> {
                val result = o as ApiResult<*>
                if (result is SuccessResult) {
                    val response = (result.data as CustomerStateResponse).response
                    val timeout = response?.data?.module?.timeout
                    // A timeout missing at any level of the response falls back to 3000 ms. For
                    // example, a null module timeout gives 3000, while a timeout of 5000 is kept.
                    // The update must happen before the router call, which reads the new delay.
                    details.pollDelayMs = timeout ?: 3000L
                }
                CustomerStateRouter.handleResultForActivity(
                    result,
                    details.authToken,
                    details.loadingDialog,
                    details,
                    c_2(12, details.viewModel, details),
                    details.pollDelayMs
                )
                return unit
            }
            2 -> {
                val result = o as ApiResult<*>
                if (result is LoadingState) {
                    details.loadingDialog.show()
                } else {
                    if (result !is SuccessResult) {
                        if (result !is ErrorResult) {
                            // Any result that is not loading, success or error ends here with an
                            // exception instead of being ignored.
                            throw UnmatchedBranchException()
                        }
                        details.loadingDialog.dismiss()
                        Toast.makeText(details, "Error: ${result.responseMessage}", Toast.LENGTH_SHORT).show()
                    } else {
                        details.loadingDialog.dismiss()
                        val bankResponse = result.data as BankResponse
                        // success must be exactly true, since false or null both lead to the
                        // unknown-error toast.
                        if (bankResponse.success == true) {
                            val bankDetails = bankResponse.bankDetails
                            // Collect the bank names for the dropdown, skipping entries without one.
                            details.bankList = if (bankDetails != null) {
                                val list = ArrayList<String>()
                                for (bank in bankDetails) {
                                    // Names A, null, B give the list A, B. Dropdown positions
                                    // therefore need not match positions in bankDetails.
                                    bank.name?.let { list.add(it) }
                                }
                                list
                            } else {
                                emptyList()
                            }
                            // bankList was just set to a non-null list, so the non-null assertion
                            // below holds.
                            val adapter = ArrayAdapter<String>(
                                details,
                                android.R.layout.simple_dropdown_item_1line,
                                details.bankList!!
                            )
                            details.binding.bankNameInput.setAdapter(adapter)
                            details.binding.bankNameInput.setOnClickListener(ClickHandler(6, details))
                            // Suggestions appear after one typed character.
                            details.binding.bankNameInput.setThreshold(1)
                        } else {
                            Toast.makeText(
                                details,
                                details.resources.getString(R.string.toast_unknown_error),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                return unit
            }
            else -> {
                val provider = o as SingleUseProvider<*>
                // A null from takeOnce skips both the delay update and the routing.
                val result = provider.takeOnce() as ApiResult<*>?
                if (result != null) {
                    if (result is SuccessResult) {
                        val response = (result.data as CustomerStateResponse).response
                        val timeout = response?.data?.module?.timeout
                        details.pollDelayMs = timeout ?: 3000L
                    }
                    CustomerStateRouter.handleResultForActivity(
                        result,
                        details.authToken,
                        details.loadingDialog,
                        details,
                        c_2(12, details.viewModel, details),
                        details.pollDelayMs
                    )
                }
                return unit
            }
        }
    }
}
