package app.callbacks

import com.mirofen.ui.ActivityPaymentSuccess
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.PaymentSuccessViewModel

/**
 * The router's callback for the payment success screen (kind 14): it keeps Home off while the
 * state is fetched, asks for the state again when the router polls, doubling the wait up to a
 * minute, reports a failed step, creates the workflow the router asks for and closes the screen
 * when the journey moves on.
 */
class PaymentFailureBinding(
    private val kind: Int,
    private val viewModel: PaymentSuccessViewModel,
    private val activity: ActivityPaymentSuccess
) : LifecycleCallback {

    /**
     * Once the screen is destroyed, the router gets false here.
     */
    override fun isActive(): Boolean = !activity.isDestroyed

    override fun onStart() {
        activity.binding.btnHome.isEnabled = false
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
        // Example: 3000, 6000, 12000, 24000, 48000, then 60000, where it stays.
        activity.timeoutMillis = (activity.timeoutMillis * 2).coerceAtMost(60000L)
    }

    override fun onCancel() {
        activity.binding.btnHome.isEnabled = true
        // Back to the 3000 ms start so the next run polls quickly again.
        activity.timeoutMillis = 3000L
    }

    override fun onReset() {
        // Unlike cancel, reset keeps the current wait.
        activity.binding.btnHome.isEnabled = true
    }
}
