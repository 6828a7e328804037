package app.common

import com.mirofen.ui.ActivityCKYC
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.CkycViewModel

/**
 * The routing callback of an activity step, chosen by kind (13: the CKYC screen with its view
 * model). It keeps Continue off while a request runs, asks for the state again when the router
 * polls, doubling the wait up to a minute, reports a failed step and finishes the screen when the
 * journey moves on.
 */
class TaggedPair(val kind: Int, val viewModel: Any, val screen: Any) : LifecycleCallback {
    /**
     * Cast on every use; only an ActivityCKYC screen with a CkycViewModel works, whatever kind
     * holds.
     */
    private val activity get() = screen as ActivityCKYC
    private val model get() = viewModel as CkycViewModel

    override fun isActive(): Boolean = !activity.isDestroyed

    override fun onStart() {
        activity.binding.btnContinue.isEnabled = false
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
        // Doubles per poll, capped at a minute: 3000 becomes 6000, 12000, 24000, 48000, then
        // 60000.
        activity.resendIntervalMillis = (activity.resendIntervalMillis * 2).coerceAtMost(60000L)
    }

    override fun onCancel() {
        activity.binding.btnContinue.isEnabled = true
        // Reset to 3000 so the next request starts polling at the short wait again.
        activity.resendIntervalMillis = 3000L
    }

    override fun onReset() {
        activity.binding.btnContinue.isEnabled = true
    }
}
