package app.binding

import app.network.ApiResult
import com.mirofen.ui.PermissionActivity
import com.mirofen.ui.SplashActivity
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.PermissionViewModel
import com.mirofen.viewmodel.SplashViewModel

/**
 * The router's state-polling callback for the splash (kind 26) and permission (kind 25) screens:
 * a re-poll fetches the state with the token, a retry reports the failed step, a message (splash
 * only) moves the workflow on, and finishing closes the screen. These screens have no button to
 * hold while a call runs, so start, cancel and reset change nothing. [result] is the result that
 * was routed.
 */
class ResultCallback(
    private val viewModel: Any,
    private val activity: Any,
    private val result: ApiResult<*>?,
    private val kind: Int
) : LifecycleCallback {

    override fun isActive(): Boolean = when (kind) {
        25 -> !(activity as PermissionActivity).isDestroyed
        else -> !(activity as SplashActivity).isDestroyed
    }

    override fun onStart() {}

    override fun onMessage(code: String?) {
        when (kind) {
            25 -> {}
            else -> (viewModel as SplashViewModel).updateCustomerWorkFlow(code)
        }
    }

    override fun onError(message: String?, code: String?) {
        when (kind) {
            25 -> (viewModel as PermissionViewModel).updateErrorMessage(message, code ?: "")
            else -> (viewModel as SplashViewModel).updateErrorMessage(message, code ?: "")
        }
    }

    override fun onFinish() {
        when (kind) {
            25 -> (activity as PermissionActivity).finish()
            else -> (activity as SplashActivity).finish()
        }
    }

    override fun onResult(result: String?) {
        when (kind) {
            25 -> (viewModel as PermissionViewModel).getState(result)
            else -> (viewModel as SplashViewModel).getState(result)
        }
    }

    override fun onCancel() {}

    override fun onReset() {}
}
