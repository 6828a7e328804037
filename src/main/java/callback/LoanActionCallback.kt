package callback

import com.mirofen.ui.LoanAggrementActivity
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.LoanAggrementViewModel

/**
 * The router's callback for the loan agreement screen (kind 15): it keeps the submit button off
 * while a request runs, asks for the state again when the router polls, doubling the wait up to a
 * minute, reports a failed step and closes the screen when the journey moves on. [flag] is not read
 * by this kind.
 */
class LoanActionCallback(
    private val viewModel: Any,
    private val screen: Any,
    private val kind: Int,
    private val flag: Boolean
) : LifecycleCallback {
    /**
     * Cast on each access, so a screen that is not a LoanAggrementActivity fails here with a
     * ClassCastException.
     */
    private val activity get() = screen as LoanAggrementActivity
    private val model get() = viewModel as LoanAggrementViewModel

    override fun isActive(): Boolean = !activity.isDestroyed

    override fun onStart() {
        activity.binding.btnSubmit.isEnabled = false
    }

    override fun onMessage(code: String?) {
    }

    override fun onError(message: String?, code: String) {
        model.updateErrorMessage(message, code)
    }

    override fun onFinish() {
        activity.finish()
    }

    override fun onResult(result: String?) {
        model.getState(result)
        // Each poll doubles the wait up to the cap: 3000, 6000, 12000, 24000, 48000, then 60000 ms
        // from there on.
        activity.pollIntervalMs = (activity.pollIntervalMs * 2).coerceAtMost(60000L)
    }

    override fun onCancel() {
        activity.binding.btnSubmit.isEnabled = true
        // A cancel restores the 3-second starting wait for the next round of polls.
        activity.pollIntervalMs = 3000L
    }

    override fun onReset() {
        activity.binding.btnSubmit.isEnabled = true
    }
}
