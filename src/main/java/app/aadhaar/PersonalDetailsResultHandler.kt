/*
 * Reacts to results delivered to the personal details fragment, with the constructor's mode
 * choosing how each result is applied. Each invocation unwraps a single-use provider and takes its
 * ApiResult once, and it returns without changes when nothing is taken. Mode 0 fills the form's
 * spinners from loan metadata, and mode 1 applies an email verification outcome to the email field
 * and button. Every other mode forwards the result to CustomerStateRouter along with the
 * fragment's token, loading dialog, a retry callback and the stored timeout. In modes 0 and 1,
 * loading states show the fragment's loading dialog, and success or error results dismiss it
 * before the view is updated.
 */
package app.aadhaar

import android.widget.ArrayAdapter
import functions.OneArgFunction
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import com.mirofen.R
import com.mirofen.models.CustomerStateResponse
import com.mirofen.models.MonthlyIncomeRangeItem
import com.mirofen.models.EmailValidationResponse
import com.mirofen.models.LoanMetaDataResponse
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.SingleUseProvider
import io.sentry.internal.debugmeta.c_2

/**
 * The mode is fixed at construction and read on every invocation: 0 and 1 have their own branches,
 * 2 and any value outside 0 to 3 share routing with a timeout refresh, and 3 routes without
 * touching the timeout.
 */
class PersonalDetailsResultHandler(
    private val fragment: PersonalDetailsFragment,
    private val mode: Int
) : OneArgFunction {
    /**
     * The result must be a SingleUseProvider, or the cast throws ClassCastException; every
     * fragment.binding access below relies on the binding being non-null, because the !! operator
     * throws otherwise.
     */
    override fun invoke(result: Any?) {
        val singleUseProvider = result as SingleUseProvider<*>
        when (mode) {
            0 -> {
                // The Elvis return ends the call with no view changes when takeOnce yields null.
                val update = singleUseProvider.takeOnce() as ApiResult<*>? ?: return
                if (update is SuccessResult<*>) {
                    fragment.loadingDialog.dismiss()
                    // When the response's data is null, the dialog is still dismissed but every
                    // spinner keeps its previous adapter.
                    val it = (update.data as LoanMetaDataResponse).data
                    if (it != null) {
                        // Storing the item list next to its adapter keeps positions aligned,
                        // because map preserves order: selecting the second marital status entry
                        // corresponds to index 1 of maritalStatusItems.
                        fragment.maritalStatusItems = it.maritalStatus
                        val maritalStatusAdapter: ArrayAdapter<String?> =
                            ArrayAdapter<String?>(
                                fragment.requireContext(),
                                R.layout.spinner_item_white_text,
                                it.maritalStatus.map { item -> item.value }
                            )
                        maritalStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding!!.spMaritalStatus.setAdapter(maritalStatusAdapter)
                        // Employment types follow the same rule, so spinner position i matches
                        // employmentTypeItems[i].
                        fragment.employmentTypeItems = it.employmentType
                        val employmentTypeAdapter: ArrayAdapter<String?> =
                            ArrayAdapter<String?>(
                                fragment.requireContext(),
                                R.layout.spinner_item_white_text,
                                it.employmentType.map { item -> item.value }
                            )
                        employmentTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding!!.spEmploymentType
                            .setAdapter(employmentTypeAdapter)
                        // The income adapter reads fragment.incomeRangeItems rather than the
                        // response, so this assignment must come before it is built.
                        fragment.incomeRangeItems = it.monthlyIncomeRange
                        val monthlyIncomeRangeAdapter: ArrayAdapter<String?> =
                            ArrayAdapter<String?>(
                                fragment.requireContext(),
                                R.layout.spinner_item_white_text,
                                (fragment.incomeRangeItems as List<MonthlyIncomeRangeItem>).map { item -> item.value }
                            )
                        monthlyIncomeRangeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding!!.spIncome
                            .setAdapter(monthlyIncomeRangeAdapter)
                        // Of the spinners filled here, only the income spinner gets a selection
                        // listener.
                        fragment.binding!!.spIncome.setOnItemSelectedListener(
                            SpinnerSelectionListener()
                        )
                        // Loan purposes are used as labels directly, and unlike the three spinners
                        // above, no item list is stored on the fragment for them.
                        val loanPurposeAdapter: ArrayAdapter<String?> =
                            ArrayAdapter<String?>(
                                fragment.requireContext(),
                                R.layout.spinner_item_white_text,
                                it.loanPurpose
                            )
                        loanPurposeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding!!.spApplication
                            .setAdapter(loanPurposeAdapter)
                        // These six relation labels are hard-coded rather than taken from the
                        // response, so they stay the same whatever the metadata contains.
                        val relationOptions: ArrayAdapter<String?> = ArrayAdapter<String?>(
                            fragment.requireContext(),
                            R.layout.spinner_item_white_text,
                            listOf(
                                "Father",
                                "Mother",
                                "Friend",
                                "Spouse",
                                "Sibling",
                                "Others"
                            )
                        )
                        relationOptions.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding!!.spRelation.setAdapter(relationOptions)
                        // A second adapter built from the same labels serves the reference
                        // relation spinner, so the two spinners never share an adapter object.
                        val referenceRelationOptions: ArrayAdapter<String?> =
                            ArrayAdapter<String?>(
                                fragment.requireContext(),
                                R.layout.spinner_item_white_text,
                                listOf(
                                    "Father",
                                    "Mother",
                                    "Friend",
                                    "Spouse",
                                    "Sibling",
                                    "Others"
                                )
                            )
                        referenceRelationOptions.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding!!.referenceRelationSpinner
                            .setAdapter(referenceRelationOptions)
                    }
                    return
                }
                // A null response message falls back to the generic text, so the snackbar always
                // has something to show.
                if (update is ErrorResult) {
                    fragment.loadingDialog.dismiss()
                    val message = update.responseMessage
                    fragment.showSnackbar(message ?: "Unknown error")
                    return
                }
                // A loading update only shows the dialog, and a later success or error in this
                // mode dismisses it; any other ApiResult type ends the branch with no effect.
                if (update is LoadingState) {
                    fragment.loadingDialog.show()
                    return
                }
            }
            1 -> {
                val update = singleUseProvider.takeOnce() as ApiResult<*>? ?: return
                if (update is SuccessResult<*>) {
                    fragment.loadingDialog.dismiss()
                    // Only an explicit true counts as verified, so a false or null flag both take
                    // the else branch.
                    if ((update.data as EmailValidationResponse).isVerified == true) {
                        // Disabling the field, its focus and cursor, together with the button,
                        // keeps the verified address from being edited or submitted again.
                        fragment.isEmailVerified = true
                        fragment.binding!!.etEmail.setEnabled(false)
                        fragment.binding!!.etEmail.setFocusable(false)
                        fragment.binding!!.etEmail.setCursorVisible(false)
                        fragment.binding!!.btnVerifyEmail.setEnabled(false)
                        fragment.binding!!.btnVerifyEmail.setText(
                            fragment.getResources().getString(R.string.verified)
                        )
                    } else {
                        fragment.showSnackbar(
                            fragment.getResources().getString(R.string.invalid_email)
                        )
                        // Re-enabling the button after a negative answer allows another
                        // verification attempt.
                        fragment.binding!!.btnVerifyEmail.setEnabled(true)
                    }
                    return
                }
                if (update is ErrorResult) {
                    fragment.loadingDialog.dismiss()
                    // On error the button is likewise re-enabled before the server message is
                    // shown.
                    fragment.binding!!.btnVerifyEmail.setEnabled(true)
                    fragment.showSnackbar(
                        update.responseMessage
                    )
                    return
                }
                if (update is LoadingState) {
                    fragment.loadingDialog.show()
                    return
                }
            }
            2 -> {
                // Unlike modes 0 and 1, every non-null update here goes to the router, including
                // errors and loading states; only a success refreshes the timeout first.
                val update = singleUseProvider.takeOnce() as ApiResult<*>?
                if (update != null) {
                    if (update is SuccessResult<*>) {
                        // Falls back to 3000 ms when the response carries no module timeout
                        fragment.timeoutMillis =
                            (update.data as CustomerStateResponse).response
                                ?.data?.module
                                ?.timeout ?: 3000L
                    }
                    // These values are read from the fragment at call time, and a new retry
                    // callback is built on each call from the fragment's viewModel and the
                    // fragment itself.
                    val authToken = fragment.authToken
                    val loadingDialog = fragment.loadingDialog
                    val currentState = fragment.viewModel
                    val retryCallback = c_2(11, currentState, fragment)
                    val source = fragment
                    // The router receives fragment.timeoutMillis after the assignment above, so a
                    // success carrying a timeout of 5000 is routed with 5000, while an error or
                    // loading state uses whatever value the fragment already held.
                    CustomerStateRouter.handleResultForFragment(
                        update,
                        authToken,
                        loadingDialog,
                        source,
                        retryCallback,
                        fragment.timeoutMillis
                    )
                    return
                }
                return
            }
            3 -> {
                // This mode never writes timeoutMillis, so it routes with the value last stored by
                // a mode 2 or default-branch success, or the fragment's initial value if no such
                // success has arrived.
                val update = singleUseProvider.takeOnce() as ApiResult<*>?
                if (update != null) {
                    val authToken = fragment.authToken
                    val loadingDialog = fragment.loadingDialog
                    val currentState = fragment.viewModel
                    val retryCallback = c_2(11, currentState, fragment)
                    val source = fragment
                    CustomerStateRouter.handleResultForFragment(
                        update,
                        authToken,
                        loadingDialog,
                        source,
                        retryCallback,
                        fragment.timeoutMillis
                    )
                    return
                }
                return
            }
            else -> {
                // Any mode other than 0 to 3 reaches this branch and behaves exactly like mode 2.
                val update = singleUseProvider.takeOnce() as ApiResult<*>?
                if (update != null) {
                    if (update is SuccessResult<*>) {
                        // Falls back to 3000 ms when the response carries no module timeout
                        fragment.timeoutMillis =
                            (update.data as CustomerStateResponse).response
                                ?.data?.module
                                ?.timeout ?: 3000L
                    }
                    val authToken = fragment.authToken
                    val loadingDialog = fragment.loadingDialog
                    val currentState = fragment.viewModel
                    val retryCallback = c_2(11, currentState, fragment)
                    val source = fragment
                    CustomerStateRouter.handleResultForFragment(
                        update,
                        authToken,
                        loadingDialog,
                        source,
                        retryCallback,
                        fragment.timeoutMillis
                    )
                    return
                }
                return
            }
        }
    }
}
