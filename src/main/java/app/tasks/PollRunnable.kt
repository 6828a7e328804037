package app.tasks

import app.aadhaar.AadhaarOtpFragment
import app.aadhaar.AadhaarOtpFragment2

/**
 * A state poll posted by the Aadhaar steps: it asks the step's view model for the customer state
 * with the step's token, and clears the step's polling flag so that a further PROCESSING posts
 * the next poll. Kind 12 serves [AadhaarOtpFragment2], any other kind [AadhaarOtpFragment].
 */
class PollRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            12 -> {
                val fragment = target as AadhaarOtpFragment2
                fragment.isPolling = false
                fragment.getViewModel().getState(fragment.authToken)
            }
            else -> {
                val fragment = target as AadhaarOtpFragment
                fragment.isPolling = false
                fragment.viewModel.getState(fragment.xccAuth)
            }
        }
    }
}
