package app.binding

import app.network.ApiResult
import com.mirofen.ui.ActivityWelcome
import com.mirofen.ui.PermissionActivity
import com.mirofen.ui.SplashActivity
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.PermissionViewModel
import com.mirofen.viewmodel.SplashViewModel
import com.mirofen.viewmodel.WelcomeViewModel

/**
 * The router's state-polling callback for the splash (kind 26), permission (kind 25) and welcome
 * (kind 27) screens: a re-poll fetches the state with the token, a retry reports the failed step,
 * a message (splash and welcome) moves the workflow on, and finishing closes the screen. Start,
 * cancel and reset change nothing, but the welcome screen holds its button while a call runs.
 * [result] is the result that was routed.
 */
class ResultCallback(
    private val viewModel: Any,
    private val activity: Any,
    private val result: ApiResult<*>?,
    private val kind: Int
) : LifecycleCallback {

    /**
     * Any kind other than 25 or 27 is treated as the splash screen. A mismatched kind surfaces as
     * a ClassCastException in these casts.
     */
    override fun isActive(): Boolean = when (kind) {
        25 -> !(activity as PermissionActivity).isDestroyed
        27 -> !(activity as ActivityWelcome).isDestroyed
        else -> !(activity as SplashActivity).isDestroyed
    }

    override fun onStart() {
        // Only the welcome screen has a button to hold. Start changes nothing on the splash and
        // permission screens.
        if (kind == 27) (activity as ActivityWelcome).binding.continueButton.isEnabled = false
    }

    override fun onMessage(code: String?) {
        when (kind) {
            // The permission screen does not act on workflow messages.
            25 -> {}
            27 -> (viewModel as WelcomeViewModel).updateCustomerWorkFlow(code)
            else -> (viewModel as SplashViewModel).updateCustomerWorkFlow(code)
        }
    }

    /**
     * code may be null here, unlike in the other callbacks. A null code is passed on as an empty
     * string.
     */
    override fun onError(message: String?, code: String?) {
        when (kind) {
            25 -> (viewModel as PermissionViewModel).updateErrorMessage(message, code ?: "")
            27 -> (viewModel as WelcomeViewModel).updateErrorMessage(message, code ?: "")
            else -> (viewModel as SplashViewModel).updateErrorMessage(message, code ?: "")
        }
    }

    override fun onFinish() {
        when (kind) {
            25 -> (activity as PermissionActivity).finish()
            27 -> (activity as ActivityWelcome).finish()
            else -> (activity as SplashActivity).finish()
        }
    }

    /**
     * This parameter shadows the constructor's result property; the polled value is what reaches
     * getState.
     */
    override fun onResult(result: String?) {
        when (kind) {
            25 -> (viewModel as PermissionViewModel).getState(result)
            27 -> (viewModel as WelcomeViewModel).getState(result)
            else -> (viewModel as SplashViewModel).getState(result)
        }
    }

    override fun onCancel() {
        // Cancel and reset both re-enable the button, so it is not left off whichever way the call
        // ends.
        if (kind == 27) (activity as ActivityWelcome).binding.continueButton.isEnabled = true
    }

    override fun onReset() {
        if (kind == 27) (activity as ActivityWelcome).binding.continueButton.isEnabled = true
    }
}
