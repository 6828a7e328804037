package app.actions

import com.mirofen.ui.ActivityBankList
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.BankListViewModel

/**
 * The router's callback for the bank list (kind 13): it keeps the proceed button off while a
 * request runs, asks for the state again when the router polls, doubling the wait up to a minute,
 * reports a failed step and closes the list when the journey moves on.
 */
class ViewModelActionCallback(
    private val kind: Int,
    private val viewModel: Any,
    private val screen: Any
) : LifecycleCallback {
    /**
     * The cast runs on every access, so a screen of another type fails at first use, not at
     * construction.
     */
    private val list get() = screen as ActivityBankList
    private val model get() = viewModel as BankListViewModel

    override fun isActive(): Boolean = !list.isDestroyed

    override fun onStart() {
        list.binding.proceedButton.isEnabled = false
    }

    override fun onMessage(code: String?) {
    }

    override fun onError(message: String?, code: String) {
        model.updateErrorMessage(message, code)
    }

    override fun onFinish() {
        list.finish()
    }

    override fun onResult(result: String?) {
        model.getState(result)
        // Example: 3000, 6000, 12000, 24000, 48000, then 60000, where it stays.
        list.pollDelayMs = (list.pollDelayMs * 2).coerceAtMost(60000L)
    }

    override fun onCancel() {
        list.binding.proceedButton.isEnabled = true
        // Back to the 3000 ms start so the next run polls quickly again.
        list.pollDelayMs = 3000L
    }

    override fun onReset() {
        list.binding.proceedButton.isEnabled = true
    }
}
