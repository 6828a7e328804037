package app.callback

import com.mirofen.ui.ActivityLoanSelecter
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.LoanSummaryViewModel

/**
 * The router's callback for the loan offer screen (kind 13, as app.dispatch.LoanStatementDetailsBinding
 * has it): it keeps the accept button off while a request runs, asks for the state again when the
 * router polls, doubling the wait up to a minute, reports a failed step and closes the offer when
 * the journey moves on.
 */
class ViewModelAction(
    private val kind: Int,
    private val viewModel: Any,
    private val screen: Any
) : LifecycleCallback {
    private val selecter get() = screen as ActivityLoanSelecter
    private val model get() = viewModel as LoanSummaryViewModel

    override fun isActive(): Boolean = !selecter.isDestroyed

    override fun onStart() {
        selecter.binding.btnSubmit.isEnabled = false
    }

    override fun onMessage(code: String?) {
    }

    override fun onError(message: String?, code: String) {
        model.updateErrorMessage(message, code)
    }

    override fun onFinish() {
        selecter.finish()
    }

    override fun onResult(result: String?) {
        model.getState(result)
        selecter.delayMillis = (selecter.delayMillis * 2).coerceAtMost(60000L)
    }

    override fun onCancel() {
        selecter.binding.btnSubmit.isEnabled = true
        selecter.delayMillis = 3000L
    }

    override fun onReset() {
        selecter.binding.btnSubmit.isEnabled = true
    }
}
