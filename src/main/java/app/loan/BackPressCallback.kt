package app.loan

import androidx.activity.OnBackPressedCallback
import com.mirofen.ui.ActivityCKYC
import com.mirofen.ui.ActivityVideoKyc

/**
 * The system back of the KYC screens that cannot go back a step (kind 1: CKYC, kind 2: video
 * KYC): it leaves the app, as the status screens of these steps do.
 */
class BackPressCallback(val activity: Any, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // finishAffinity also closes the activities below this one in the task. An activity whose
        // type doesn't match its kind throws ClassCastException.
        when (kind) {
            1 -> (activity as ActivityCKYC).finishAffinity()
            else -> (activity as ActivityVideoKyc).finishAffinity()
        }
    }
}
