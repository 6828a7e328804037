/*
 * Opens one of three legal links by mode: 0 opens the privacy policy, 1 the terms and conditions,
 * and any other value the fair practice code.
 */
package app.loan

import com.mirofen.R
import com.mirofen.ui.ActivityCKYC

class CkycErrorMessageAction(val activity: ActivityCKYC, val mode: Int) : () -> Unit {
    override fun invoke()  {
        when (mode) {
            0 -> activity.openLink(activity.getString(R.string.privacy_policy_link))
            1 -> activity.openLink(activity.getString(R.string.terms_and_conditions_link))
            else -> activity.openLink(activity.getString(R.string.fair_practice_code_link))

        }
    }
}
