/*
 * Handles dialog buttons for the secure base screen, and kind chooses the action. Kind 0 dismisses
 * the dialog and checks connectivity again. On a validated internet connection it resumes, and
 * otherwise it shows the network dialog again. Kind 1 closes the whole task. Any other kind acts
 * on the activity's failure reason.
 */
package app.loan

import android.content.Context
import android.content.DialogInterface
import app.detection.DetectionResult
import com.mirofen.ui.SecureBaseActivity

class SecureBaseDialogClickListener(
    private val activity: SecureBaseActivity,
    private val kind: Int
) : DialogInterface.OnClickListener {

    /**
     * This constructor does not use the detection result and always builds kind 2.
     */
    constructor(activity: SecureBaseActivity, detectionResult: DetectionResult) : this(
        activity = activity,
        kind = 2
    )

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                dialog.dismiss()

                val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as android.net.ConnectivityManager
                val network = connectivity.activeNetwork
                val networkCaps = network?.let { connectivity.getNetworkCapabilities(it) }

                // The device counts as online only when an active network reports both the
                // validated and the internet capability.
                val hasInternet = networkCaps != null &&
                        networkCaps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                        networkCaps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)

                if (hasInternet) {
                    activity.onNetworkRestored()
                } else {
                    activity.showNetworkDialog()
                }
            }
            1 -> {
                activity.finishAffinity()
            }
            else -> {
                // Reason 2 closes only this screen, reasons 3 and 4 close the whole task
                when (activity.failureReason.ordinal) {
                    // Any other ordinal matches no branch, so the dialog button then does nothing.
                    2 -> activity.finish()
                    3, 4 -> activity.finishAffinity()
                }
            }
        }
    }
}
