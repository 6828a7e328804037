/*
 * When the splash animation ends, checks in order for a working connection, then for developer
 * settings, and only then asks the view model to update the app message. With no usable network it
 * shows a short no-connection snackbar and goes no further. With developer settings on it shows a
 * confirmation dialog instead of calling updateAppMessage. The start, cancel and repeat callbacks
 * do nothing.
 */
package app.loan

import android.animation.Animator
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.provider.Settings
import com.mirofen.R
import com.mirofen.ui.SplashActivity
import com.mirofen.utils.ConfirmDialogFragment
import com.google.android.material.snackbar.Snackbar

class SplashAnimationListener(val activity: SplashActivity) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // Stops before using the binding, system services or fragment manager of an activity that
        // is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val connectivityManager: ConnectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = connectivityManager.activeNetwork
        var capabilities: NetworkCapabilities? = null
        if (network != null) {
            capabilities = connectivityManager.getNetworkCapabilities(network)
        }
        // Both INTERNET and VALIDATED are needed. No active network leaves capabilities null, and
        // a network whose internet access is not validated also counts as no connection.
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) || !capabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            )
        ) {
            val snackbarMessage = activity.resources.getString(R.string.no_connection)
            val snackbar = Snackbar.make(
                activity.binding.root,
                snackbarMessage,
                Snackbar.LENGTH_SHORT
            )
            snackbar.show()

        } else {
            // The default of 0 treats a missing setting as disabled; any non-zero value means
            // developer options are on.
            if (Settings.Global.getInt(
                    activity.contentResolver,
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                    0
                ) != 0
            ) {
                val dialog = ConfirmDialogFragment()
                dialog.show(
                    activity.supportFragmentManager,
                    "DeveloperModeSheet"
                )


            } else {

                activity.viewModel.updateAppMessage()

            }

        }
    }

    /**
     * Only the end of the animation triggers work; the other three callbacks are empty.
     */
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
