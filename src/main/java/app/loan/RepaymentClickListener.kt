/*
 * Handles taps on the repayment screen, and the constructor's branch number chooses the action.
 * Branch 0 opens the repayment summary with the loan model, or shows a toast when no model is
 * loaded. The other branch starts a payment. Before that, when no EMI due has been created, it
 * requires a pre-closure amount and shows an error dialog if the amount is missing.
 */
package app.loan

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import com.mirofen.R
import com.mirofen.ui.ActivityRepayment
import com.mirofen.ui.ActivityRepaymentSummary
import com.mirofen.utils.ErrorDialogFragment

class RepaymentClickListener(
    val repayment: ActivityRepayment,
    val branch: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                val loanRepaymentModel = repayment.loanRepaymentModel
                if (loanRepaymentModel != null) {
                    val intent = Intent(repayment, ActivityRepaymentSummary::class.java)
                    intent.putExtra("loan_data", loanRepaymentModel)
                    repayment.startActivity(intent)
                } else {
                    Toast.makeText(repayment, "Loan data not available", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // True only when isEmiDueCreated is exactly false. A null model, null details or
                // null flag gives false, so the pre-closure check is skipped and the payment
                // request goes ahead.
                val areEqual = repayment.loanRepaymentModel?.loanDetails?.isEmiDueCreated == false
                if (areEqual) {
                    val preClosureAmount = repayment.loanRepaymentModel?.loanDetails?.preClosureAmount
                    // Without a pre-closure amount the payment cannot go ahead, so an error dialog is shown.
                    if (preClosureAmount == null) {
                        // Leaves the button enabled, because this path returns before the request
                        // step that disables it.
                        repayment.binding.repayNowButton.isEnabled = true
                        val message = repayment.resources.getString(R.string.unsuccess_payment)
                        val messageTitle = repayment.resources.getString(R.string.icici_payment_unavailable)
                        val onRetryClick = ReloadRetryCallback(1)
                        val fragment = ErrorDialogFragment()
                        // The dialog receives attemptsLeft 4 and currentAttempt 1, and
                        // ReloadRetryCallback is set as its pending result.
                        val bundle = bundleOf("attemptsLeft" to 4, "message" to message)
                        bundle.putString("messageTitle", messageTitle)
                        bundle.putInt("currentAttempt", 1)
                        fragment.arguments = bundle
                        fragment.pendingResult = onRetryClick
                        fragment.show(repayment.supportFragmentManager, "OtpErrorDialog")
                        return
                    }
                }
                // The button is disabled before the request, so a second tap cannot start another
                // request while the loading dialog shows.
                repayment.binding.repayNowButton.isEnabled = false
                repayment.loadingDialog.show()
                repayment.viewModel.getPayInResponse(repayment.authToken)
            }
        }
    }
}
