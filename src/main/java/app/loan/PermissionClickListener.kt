/*
 * Handles clicks on the permission screen. Action 0 closes the whole task. Any other action checks
 * connectivity and the terms checkbox before it asks for the next permission. Each failed check
 * shows a snackbar and returns, so a later check runs only when the earlier ones pass.
 */
package app.loan

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.mirofen.R
import com.mirofen.ui.PermissionActivity

class PermissionClickListener(
    private val activity: PermissionActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finishAffinity()
            }
            else -> {
                // --- Check internet ---
                val connectivity = activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)
                    as android.net.ConnectivityManager
                val network = connectivity.activeNetwork
                val caps = network?.let { connectivity.getNetworkCapabilities(it) }
                // The device counts as online only when an active network reports both the
                // validated and the internet capability. With no active network, caps is null and
                // the device counts as offline.
                val isInternetAvailable = caps != null &&
                        caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                        caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)

                if (!isInternetAvailable) {
                    val msg = activity.resources.getString(R.string.error_no_internet)
                    Snackbar.make(activity.binding.root, msg, Snackbar.LENGTH_SHORT).show()
                    return
                }

                // --- Terms checkbox ---
                if (!activity.binding.checkboxConfirm.isChecked) {
                    val msg = activity.resources.getString(R.string.terms_conditions_must_be_accepted_string)
                    Snackbar.make(activity.binding.root, msg, Snackbar.LENGTH_SHORT).show()
                    return
                }

                // --- Proceed if not already locating ---
                if (!activity.locating) {
                    // While activity.locating is true, a click that passes both checks does
                    // nothing more.
                    activity.requestNextPermission()
                }
            }
        }
    }
}
