/*
 * Handles three controls of the loan selection screen by action code. Code 0 toggles between
 * collapsed and expanded layouts. It animates the expanded layout's alpha and scale, and changes a
 * value tied to loanAgreementCard between 0.4 and 0.2 under a 300 ms ChangeBounds transition, then
 * flips consentGiven. Code 1 and every other code disable their button, show the loading dialog
 * and build a loan summary request. They then ask the view model for the KFA or the sanction
 * letter respectively. A null request re-enables the button and dismisses the dialog instead.
 */
package app.loan

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import com.mirofen.R
import com.mirofen.ui.ActivityLoanSelecter

class LoanSelecterClickListener(
    private val selecter: ActivityLoanSelecter,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The branch reads consentGiven before the flip at the end of this case, so a true
                // value expands the panel and each tap alternates between the two branches.
                if (selecter.consentGiven) {
                    selecter.binding.collapsedLayout.visibility = View.GONE
                    selecter.binding.toggleIcon.setImageResource(R.drawable.ic_collapse)
                    selecter.binding.expandedLayout.visibility = View.VISIBLE
                    // The expanded layout fades and scales up to full size over 300 ms; the other
                    // branch reverses this.
                    selecter.binding.expandedLayout.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).start()
                    // Update the card's constraint value and animate the resulting layout change
                    val constraintSet = i1.o()
                    constraintSet.b(selecter.binding.contentLayout)
                    constraintSet.e(R.id.loanAgreementCard).d.e0 = 0.4f
                    val parentView = selecter.binding.contentLayout
                    val changeBounds = ChangeBounds()
                    changeBounds.setDuration(300)
                    // beginDelayedTransition must run before the new constraints are applied, so
                    // ChangeBounds can animate the card from its old bounds to its new ones on the
                    // next layout pass.
                    TransitionManager.beginDelayedTransition(parentView, changeBounds)
                    constraintSet.a(parentView)
                    parentView.setConstraintSet(null)
                    parentView.requestLayout()
                }
                else {
                    selecter.binding.collapsedLayout.visibility = View.VISIBLE
                    selecter.binding.toggleIcon.setImageResource(R.drawable.ic_expand)
                    selecter.binding.expandedLayout.animate()
                        .alpha(0f)
                        .scaleX(0f)
                        .scaleY(0f)
                        .setDuration(300)
                        .withEndAction {
                            // GONE is set only when the shrink animation ends, so the layout stays
                            // on screen while it fades out.
                            selecter.binding.expandedLayout.visibility = View.GONE
                        }
                        .start()

                    val constraintSet = i1.o()
                    constraintSet.b(selecter.binding.contentLayout)
                    constraintSet.e(R.id.loanAgreementCard).d.e0 = 0.2f
                    val parentView = selecter.binding.contentLayout
                    val changeBounds = ChangeBounds()
                    changeBounds.setDuration(300)
                    TransitionManager.beginDelayedTransition(parentView, changeBounds)
                    constraintSet.a(parentView)
                    parentView.setConstraintSet(null)
                    parentView.requestLayout()
                }
                selecter.consentGiven = !selecter.consentGiven
            }

            1 -> {
                // The button is disabled before the request is built so repeated taps cannot start
                // a second KFA request; within this listener it is re-enabled only when no request
                // could be built.
                selecter.binding.kfaButton.isEnabled = false
                selecter.loadingDialog.show()
                val loanSummaryRequest = selecter.buildLoanSummaryRequest()
                if (loanSummaryRequest == null) {
                    selecter.binding.kfaButton.isEnabled = true
                    selecter.loadingDialog.dismiss()
                    return
                }
                // The KFA request goes out only when authToken is non-null.
                selecter.authToken?.let {
                    selecter.viewModel.initiateKFA(it, loanSummaryRequest)
                }
            }
            else -> {
                // Mirrors the KFA case for the sanction letter button, with the same guard against
                // repeated taps and the same recovery on a null request.
                selecter.binding.sanctionLetterButton.isEnabled = false
                selecter.loadingDialog.show()
                val loanSummaryRequest = selecter.buildLoanSummaryRequest()
                if (loanSummaryRequest == null) {
                    selecter.binding.sanctionLetterButton.isEnabled = true
                    selecter.loadingDialog.dismiss()
                    return
                }
                selecter.authToken?.let {
                    selecter.viewModel.initiateSansionLetter(it, loanSummaryRequest)
                }
            }
        }
    }
}
