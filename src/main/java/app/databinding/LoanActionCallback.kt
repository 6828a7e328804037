package app.databinding

import com.mirofen.ui.ActivityRepaymentSummary
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.RepaymentSummaryViewModel

/**
 * The router's callback for the repayment summary (kind 14): it keeps Pay off while a request
 * runs, asks for the state again when the router polls, doubling the wait up to a minute, reports a
 * failed step, creates the workflow the router asks for and closes the screen when the journey
 * moves on. [flag] is not read by this kind.
 */
class LoanActionCallback(
    private val viewModel: RepaymentSummaryViewModel,
    private val activity: ActivityRepaymentSummary,
    private val kind: Int,
    private val flag: Boolean
) : LifecycleCallback {

    override fun isActive(): Boolean = !activity.isDestroyed

    override fun onStart() {
        // Blocks a second Pay tap while a request runs; onCancel and onReset enable it again.
        activity.binding.btnPay.isEnabled = false
    }

    override fun onMessage(code: String?) {
        viewModel.updateCustomerWorkFlow(code)
    }

    override fun onError(message: String?, code: String) {
        viewModel.updateErrorMessage(message, code)
    }

    override fun onFinish() {
        activity.finish()
    }

    override fun onResult(result: String?) {
        viewModel.getState(result)
        // Doubles per poll and caps at 60000: from 3000 it runs 6000, 12000, 24000, 48000, 60000.
        activity.delayMillis = (activity.delayMillis * 2).coerceAtMost(60000L)
    }

    override fun onCancel() {
        activity.binding.btnPay.isEnabled = true
        // Back to 3000 so a new request does not inherit the grown wait.
        activity.delayMillis = 3000L
    }

    override fun onReset() {
        activity.binding.btnPay.isEnabled = true
    }
}
