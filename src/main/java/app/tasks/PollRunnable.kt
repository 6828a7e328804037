package app.tasks

import app.aadhaar.AadhaarOtpFragment
import app.aadhaar.AadhaarOtpFragment2

/**
 * A state poll posted by the Aadhaar steps: it asks the step's view model for the customer state
 * with the step's token. Kind 12 serves [AadhaarOtpFragment2], any other kind [AadhaarOtpFragment].
 */
class PollRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 12 sends authToken; every other kind sends xccAuth. A target of the wrong class
            // throws ClassCastException.
            12 -> {
                val fragment = target as AadhaarOtpFragment2
                fragment.getViewModel().getState(fragment.authToken)
            }
            else -> {
                val fragment = target as AadhaarOtpFragment
                fragment.viewModel.getState(fragment.xccAuth)
            }
        }
    }
}
