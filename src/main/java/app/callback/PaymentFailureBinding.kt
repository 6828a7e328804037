package app.callback

import app.aadhaar.SelfieFragment
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.SelfieViewModel

/**
 * The routing callback of the selfie step (kind 12, with its view model). It keeps the selfie
 * button off while a request runs, asks for the state again when the router polls, doubling the
 * wait up to a minute, and reports a failed step.
 */
class PaymentFailureBinding(val kind: Int, val viewModel: Any, val screen: Any) : LifecycleCallback {
    private val fragment get() = screen as SelfieFragment
    private val model get() = viewModel as SelfieViewModel

    override fun isActive(): Boolean = fragment.isAdded

    override fun onStart() {
        fragment.binding?.button?.isEnabled = false
    }

    override fun onMessage(code: String?) {
    }

    override fun onError(message: String?, code: String) {
        model.updateErrorMessage(message, code)
    }

    override fun onFinish() {
    }

    override fun onResult(result: String?) {
        model.getState(result)
        fragment.timeoutMillis = (fragment.timeoutMillis * 2).coerceAtMost(60000L)
    }

    override fun onCancel() {
        fragment.binding?.button?.isEnabled = true
        fragment.timeoutMillis = 3000L
    }

    override fun onReset() {
        fragment.binding?.button?.isEnabled = true
    }
}
