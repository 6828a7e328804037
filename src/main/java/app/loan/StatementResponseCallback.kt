/*
 * Handles the loan statement screen by mode. Mode 0 takes paged LoanHistoryResponse results. It
 * shows or dismisses the loading dialog, removes the footer row and clears isLoading. On success
 * it appends the page's loans to the adapter and sets hasMorePages; on error it shows a retry
 * dialog. Any other mode takes a tapped LoanContent and opens LoanStatementDetailsActivity for it.
 */
package app.loan

import android.content.Intent
import android.os.Bundle
import com.mirofen.R
import com.mirofen.models.LoanContent
import com.mirofen.models.LoanHistoryResponse
import com.mirofen.ui.LoanStatementDetailsActivity
import com.mirofen.ui.StatementActivity
import com.mirofen.utils.ErrorDialogFragment
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult

class StatementResponseCallback(
    val activity: StatementActivity,
    val mode: Int
) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                p1 as ApiResult<LoanHistoryResponse>
                when (p1) {
                    is LoadingState -> {
                        activity.loadingDialog.show()
                    }

                    is SuccessResult<*> -> {

                        activity.loadingDialog.dismiss()
                        // Cleared on success and on error alike, so a failed page does not leave
                        // loading stuck on.
                        activity.isLoading = false

                        // Remove footer if exists
                        if (activity.adapter.showFooter && activity.adapter.loans.isNotEmpty()) {
                            activity.adapter.showFooter = false
                            // The footer sits just after the last loan, so its position equals
                            // loans.size. With 20 loans it is item 20. It is removed before new
                            // items are added so that this index is still right.
                            activity.adapter.notifyItemRemoved(activity.adapter.loans.size)
                        }
                        val success = p1.data as LoanHistoryResponse
                        val response = success.response

                        // Append new items
                        val newItems = response?.content?.map {
                            LoanContent(
                                principalLoanAmount = it.principalLoanAmount,
                                disbursalDate = it.disbursalDate.toString(),
                                loanAccountNumber = it.loanAccountNumber.toString(),
                                loanStatus = it.loanStatus.toString()
                            )
                        } ?: emptyList()

                        if (newItems.isNotEmpty()) {
                            val oldSize = activity.adapter.loans.size
                            activity.adapter.loans.addAll(newItems)
                            // New rows are reported from the old end. With 20 loans and 10 new
                            // ones, positions 20 to 29 are inserted.
                            activity.adapter.notifyItemRangeInserted(oldSize, newItems.size)
                        }

                        // Only an explicit isLast of true stops paging; a null response or a null
                        // isLast leaves hasMorePages true.
                        activity.hasMorePages = (response?.isLast != true)
                    }

                    is ErrorResult -> {

                        activity.loadingDialog.dismiss()
                        activity.isLoading = false

                        // Remove footer on error; the footer shows a next page was asked for, and
                        // that page is asked for again on the next scroll.
                        if (activity.adapter.showFooter && activity.adapter.loans.isNotEmpty()) {
                            activity.adapter.showFooter = false
                            activity.adapter.notifyItemRemoved(activity.adapter.loans.size)
                            activity.pageNumber--
                        }

                        val errorMessage = p1.responseMessage
                        val retry = activity.resources.getString(R.string.retry)
                        ErrorDialogFragment().apply {
                            arguments = Bundle().apply {
                                putString("message", errorMessage)
                                putString(
                                    "messageTitle",
                                    retry
                                )
                                putInt(
                                    "currentAttempt",
                                    1
                                )
                                putInt("attemptsLeft", 4)
                            }
                            // The retry button is wired to RetryClickAction with argument 8.
                            onRetryClick = RetryClickAction(8)
                        }.show(
                            activity.supportFragmentManager,
                            "OtpErrorDialog"
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // This mode needs a LoanContent, and a different type throws ClassCastException.
                val loan = p1 as LoanContent
                val intent = Intent(
                    activity,
                    LoanStatementDetailsActivity::class.java
                ).apply {
                    // Only the account number is passed, along with the activity's contactUrl, so
                    // the details screen gets just these two extras.
                    putExtra(
                        "statement_item",
                        loan.loanAccountNumber
                    )
                    putExtra(
                        "contact_us_url",
                        activity.contactUrl
                    )
                }

                activity.startActivity(intent)
            }
        }
    }
}
