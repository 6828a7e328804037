package app.callbacks

import com.mirofen.ui.ActivityWelcome
import com.mirofen.ui.PermissionActivity
import com.mirofen.ui.SplashActivity
import com.mirofen.utils.LifecycleCallback
import com.mirofen.viewmodel.PermissionViewModel
import com.mirofen.viewmodel.SplashViewModel
import com.mirofen.viewmodel.WelcomeViewModel

/**
 * The state router's callback for the permission screen (kind 25), the splash screen (kind 26)
 * and the welcome screen (kind 27): it polls the state again, reports workflow errors, starts a
 * workflow, and finishes the screen once the router has opened the next one. [result] is the
 * result being routed.
 */
class ResultCallback(
    private val viewModel: Any,
    private val activity: Any,
    private val result: Any?,
    private val kind: Int
) : LifecycleCallback {

    override fun isActive(): Boolean = when (kind) {
        25 -> !(activity as PermissionActivity).isDestroyed
        26 -> !(activity as SplashActivity).isDestroyed
        else -> !(activity as ActivityWelcome).isDestroyed
    }

    /** The screen's continue button waits while a request runs; the splash has none. */
    override fun onStart() {
        when (kind) {
            25 -> (activity as PermissionActivity).binding.buttonContinue.isEnabled = false
            26 -> {}
            else -> (activity as ActivityWelcome).binding.continueButton.isEnabled = false
        }
    }

    /** Polls the state again and doubles the delay before the next poll, up to one minute. */
    override fun onResult(authToken: String) {
        when (kind) {
            25 -> {
                (viewModel as PermissionViewModel).getState(authToken)
                val screen = activity as PermissionActivity
                screen.timeoutMillis = (screen.timeoutMillis * 2).coerceAtMost(60000L)
            }
            26 -> {
                (viewModel as SplashViewModel).getState(authToken)
                val screen = activity as SplashActivity
                screen.timeout = (screen.timeout * 2).coerceAtMost(60000L)
            }
            else -> {
                (viewModel as WelcomeViewModel).getState(authToken)
                val screen = activity as ActivityWelcome
                screen.navigationDelay = (screen.navigationDelay * 2).coerceAtMost(60000L)
            }
        }
    }

    override fun onError(message: String?, code: String) {
        when (kind) {
            25 -> (viewModel as PermissionViewModel).updateErrorMessage(message, code)
            26 -> (viewModel as SplashViewModel).updateErrorMessage(message, code)
            else -> (viewModel as WelcomeViewModel).updateErrorMessage(message, code)
        }
    }

    /** Starts a new workflow; the permission screen has no such call. */
    override fun onMessage(code: String?) {
        when (kind) {
            25 -> {}
            26 -> (viewModel as SplashViewModel).updateCustomerWorkFlow(code)
            else -> (viewModel as WelcomeViewModel).updateCustomerWorkFlow(code)
        }
    }

    override fun onFinish() {
        when (kind) {
            25 -> (activity as PermissionActivity).finish()
            26 -> (activity as SplashActivity).finish()
            else -> (activity as ActivityWelcome).finish()
        }
    }

    /** A failed request gives the button back and starts the poll delay over at 3 seconds. */
    override fun onCancel() {
        when (kind) {
            25 -> {
                val screen = activity as PermissionActivity
                screen.binding.buttonContinue.isEnabled = true
                screen.timeoutMillis = 3000L
            }
            26 -> (activity as SplashActivity).timeout = 3000L
            else -> {
                val screen = activity as ActivityWelcome
                screen.binding.continueButton.isEnabled = true
                screen.navigationDelay = 3000L
            }
        }
    }

    override fun onReset() {
        when (kind) {
            25 -> (activity as PermissionActivity).binding.buttonContinue.isEnabled = true
            26 -> {}
            else -> (activity as ActivityWelcome).binding.continueButton.isEnabled = true
        }
    }
}
