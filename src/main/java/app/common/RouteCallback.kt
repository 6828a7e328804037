package app.common

import android.widget.Button
import app.aadhaar.ConfirmAadharFragment
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.ConfirmAadharViewModel

/**
 * The routing callback of a step screen, chosen by kind (11: the Aadhaar confirm step with its
 * view model). It keeps the confirm button off while a request runs, asks for the state again
 * when the router polls, doubling the wait up to a minute, and reports a failed step.
 */
class RouteCallback(val kind: Int, val viewModel: Any, val screen: Any) : LifecycleCallback {
    private val fragment get() = screen as ConfirmAadharFragment
    private val model get() = viewModel as ConfirmAadharViewModel

    override fun isActive(): Boolean = fragment.isAdded

    override fun onStart() {
        fragment.binding?.confirmButton?.isEnabled = false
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
        fragment.binding?.confirmButton?.isEnabled = true
        fragment.timeoutMillis = 3000L
    }

    override fun onReset() {
        fragment.binding?.confirmButton?.isEnabled = true
    }
}
