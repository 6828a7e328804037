package app.callbacks

import com.mirofen.ui.ActivityRepayment
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.RepaymentDashboardViewModel

/**
 * The router's callback for the repayment screen (kind 14): it keeps Repay now off while a request
 * runs, asks for the state again when the router polls, doubling the wait up to a minute, reports a
 * failed step, creates the workflow the router asks for and closes the screen when the journey
 * moves on.
 */
class RepaymentCallback(
    private val kind: Int,
    private val viewModel: RepaymentDashboardViewModel,
    private val activity: ActivityRepayment
) : LifecycleCallback {

    override fun isActive(): Boolean = !activity.isDestroyed

    override fun onStart() {
        // Keeps Repay now from sending a second request; onCancel and onReset turn it back on.
        activity.binding.repayNowButton.isEnabled = false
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
        // Doubles per poll and caps at a minute: 3000, 6000, 12000, 24000, 48000, then 60000 for
        // every later poll.
        activity.redirectionDelay = (activity.redirectionDelay * 2).coerceAtMost(60000L)
    }

    override fun onCancel() {
        activity.binding.repayNowButton.isEnabled = true
        // Back to the 3000 ms start, so the next request polls quickly again instead of at the
        // grown wait.
        activity.redirectionDelay = 3000L
    }

    override fun onReset() {
        activity.binding.repayNowButton.isEnabled = true
    }
}
