package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.mirofen.ui.SecureBaseActivity

/**
 * Network changes for a screen. Kind 2 (the secure screens): a network with internet restores
 * the screen, a lost one shows its no-network dialog. The callbacks arrive off the main thread,
 * so each is posted to the screen's UI thread.
 */
class NetworkChangeCallback(
    private val kind: Int,
    private val activity: SecureBaseActivity
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        activity.runOnUiThread { activity.onNetworkRestored() }
    }

    override fun onLost(network: Network) {
        activity.runOnUiThread {
            // The flag is cleared on the UI thread together with the dialog, so UI code sees both
            // change at once.
            activity.isNetworkConnected = false
            activity.showNetworkDialog()
        }
    }

    /**
     * This can fire many times for one network, even right after onAvailable, so onNetworkRestored
     * must tolerate repeated calls.
     */
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            activity.runOnUiThread { activity.onNetworkRestored() }
        }
    }
}
