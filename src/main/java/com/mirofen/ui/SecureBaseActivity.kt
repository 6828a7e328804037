/*
 * Gives every screen that extends it screenshot blocking, connectivity watching and a device
 * security check scaled by getSecurityLevel. onCreate sets FLAG_SECURE and registers a
 * NetworkChangeCallback. onResume re-tests the active network and shows the offline dialog when it
 * lacks validated internet. It then runs nothing, a quick root probe, or runSecurityCheck,
 * depending on the level. runSecurityCheck launches securityCheck in lifecycleScope behind an
 * in-progress flag, and showSecurityDialog presents a DetectionResult after recording its level in
 * failureReason.
 */
package com.mirofen.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.loan.SecureBaseDialogClickListener
import app.loan.securityCheck
import components.SecurityLevel
import app.detection.DetectionResult
import app.detection.ThreatLevel
import dialogs.DialogBuilder
import io.sentry.android.core.u_2
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog as h_2
import network.NetworkChangeCallback
import com.google.android.material.snackbar.Snackbar
import app.util.CompatUtils

abstract class SecureBaseActivity : AppCompatActivity() {

    /**
     * Subclasses override this. It picks the onResume branch and, through shouldShowDialog, which
     * threat levels get a dialog. The default STANDARD runs only the quick root probe and never
     * shows a security dialog.
     */
    open fun getSecurityLevel(): SecurityLevel =
        SecurityLevel.STANDARD

    /**
     * Both are set in onCreate and used again in onDestroy, so the same callback instance that was
     * registered is the one unregistered.
     */
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: NetworkChangeCallback? = null
    /**
     * onResume sets this false when offline, and onNetworkRestored acts only when it is false, so
     * a restore without a recorded loss shows no snackbar.
     */
    var isNetworkConnected = true
    /**
     * Holds the network dialog only. showSecurityDialog does not store its dialog here, so
     * dismissDialog, onPause and onDestroy leave that one open.
     */
    protected var dialog: h_2? = null
    /**
     * Epoch milliseconds when the latest full check was launched. It stays 0 until then, so the
     * first interval test in onResume passes, because now minus 0 far exceeds any interval.
     */
    private var lastSecurityCheckTime = 0L
    private var isSecurityCheckInProgress = false
    /**
     * Set true in onResume and false in onPause.
     */
    private var isResumed = false

    /** Why the threat dialog's Exit closes this screen or the whole task (its threat level). */
    var failureReason: ThreatLevel = ThreatLevel.NONE

    /** The running check's flag; securityCheck() clears it when the check ends. */
    internal var isSecurityCheckRunning: Boolean
        get() = isSecurityCheckInProgress
        set(value) {
            isSecurityCheckInProgress = value
        }

    /** Whether the screen is resumed, so a threat dialog can be shown. */
    internal val isInForeground: Boolean
        get() = isResumed

    /** Whether this screen's level shows a dialog for [threatLevel]. */
    internal fun shouldShowSecurityDialog(threatLevel: ThreatLevel): Boolean =
        shouldShowDialog(this, threatLevel)

    companion object {
        // Determines if we should show a dialog based on security level
        private fun shouldShowDialog(
            activity: SecureBaseActivity,
            threatLevel: ThreatLevel
        ): Boolean {
            // Example: a HIGH or CRITICAL screen shows a dialog for MEDIUM, HIGH and CRITICAL
            // threats. NEGLIGIBLE and STANDARD screens never do. Any level not listed shows one
            // only for HIGH or CRITICAL.
            return when (activity.getSecurityLevel()) {
                SecurityLevel.NEGLIGIBLE, SecurityLevel.STANDARD -> false
                SecurityLevel.HIGH, SecurityLevel.CRITICAL -> threatLevel >= ThreatLevel.MEDIUM
                else -> threatLevel == ThreatLevel.HIGH || threatLevel == ThreatLevel.CRITICAL
            }
        }
    }

    fun dismissDialog() {
        try {
            // dismiss can throw when the window is already gone. The catch keeps cleanup from
            // crashing, but dialog then keeps its old reference.
            dialog?.dismiss()
            dialog = null
        } catch (e: Exception) {
            u_2.c("SecureBaseActivity", "Error dismissing dialog: ${e.message}")
        }
    }

    /**
     * Acts only on a false-to-true change: it sets the flag, closes any stored dialog, then shows
     * a short snackbar on the content view, swallowing any error from it.
     */
    fun onNetworkRestored() {
        if (!isNetworkConnected) {
            isNetworkConnected = true
            dismissDialog()
            try {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    "\u2713 Connected",
                    Snackbar.LENGTH_SHORT
                ).show()
            } catch (e: Exception) { /* ignore */ }
        }
    }

    fun showSecurityDialog(result: DetectionResult) {
        // Skipped once the screen is finishing or destroyed, because a dialog there would have no
        // live window.
        if (isFinishing || isDestroyed) return
        // Recorded before the dialog opens, so the Exit listener finds the current level.
        failureReason = result.threatLevel

        // Text follows the threat level; for example, MEDIUM gives the warning text, while NONE or
        // any unlisted level falls to the generic notice.
        val (title, message) = when (result.threatLevel) {
            ThreatLevel.CRITICAL -> "\ud83d\uded1 Critical Alert" to
                "Critical security threat detected.\n\nThis app cannot run in this environment for your protection."

            ThreatLevel.HIGH -> "\ud83d\udeab Access Denied" to
                "This device appears to be rooted or modified.\n\nFor your financial security, we cannot proceed."

            ThreatLevel.MEDIUM -> "\u26a0\ufe0f Security Warning" to
                "Security concerns detected on your device.\n\nSome features may be restricted for your safety."

            else -> "Security Notice" to "Security check failed."
        }

        DialogBuilder(this).apply {
            params.title = title
            params.message = message
            // Back presses and outside taps cannot close it, leaving Exit, which receives the
            // whole result, as its one button.
            params.cancelable = false
            setButton(
                "Exit",
                SecureBaseDialogClickListener(this@SecureBaseActivity, result)
            )
        }.build().show()
    }

    fun runSecurityCheck() {
        // The flag is set before the launch, so a second call during a running check is ignored;
        // it is reset when the check ends and in onDestroy.
        if (isSecurityCheckInProgress) return
        isSecurityCheckInProgress = true
        // Stamped when the check starts, not when it ends, so the onResume interval counts from
        // launch.
        lastSecurityCheckTime = System.currentTimeMillis()

        // lifecycleScope cancels this coroutine when the activity is destroyed, the same point
        // where onDestroy resets the flag.
        lifecycleScope.launch {
            securityCheck()
        }
    }

    fun showNetworkDialog() {
        if (isFinishing || isDestroyed) return
        // Returns while any stored dialog is showing, so repeated offline resumes do not stack
        // dialogs; otherwise a stale hidden one is cleared first.
        if (dialog?.isShowing == true) return
        dismissDialog()

        dialog = DialogBuilder(this).apply {
            params.title = "\ud83d\udce1 No Internet Connection"
            params.message = "Please check your internet connection and try again."
            params.cancelable = false

            // 1. Retry button - status 0
            setButton(
                "Retry",
                SecureBaseDialogClickListener(this@SecureBaseActivity, 0)
            )

            // 2. Exit button - status 1
            val exitListener = SecureBaseDialogClickListener(
                this@SecureBaseActivity,
                1
            )

            // The Exit action is set through the alternate-button params rather than setButton.
            params.altButtonText = "Exit"
            params.altButtonListener = exitListener

        }.build()

        // show can throw if the window token is gone. The built dialog stays in dialog either way.
        try {
            dialog?.show()
        } catch (e: Exception) {
            u_2.c("SecureBaseActivity", "Error showing network dialog: ${e.message}")
        }
    }

    // ---------------- Lifecycle ----------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prevent screenshots
        try {
            // FLAG_SECURE blocks screenshots and hides the content in the recent-apps preview.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } catch (e: Exception) {
            u_2.c("SecureBaseActivity", "Failed to prevent screenshots: ${e.message}")
        }

        // ---------- Network monitoring ----------
        connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = NetworkChangeCallback(2, this)

        // Matches any network with the INTERNET capability. Validation is tested separately in
        // onResume.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // The callback stays registered until onDestroy.
        connectivityManager?.registerNetworkCallback(request, networkCallback!!)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Allow a new security check
        isSecurityCheckInProgress = false

        // Cleanup network monitoring
        try {
            // unregisterNetworkCallback throws if the callback is not registered, so the call is
            // guarded.
            networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        } catch (e: Exception) {
            u_2.c("SecureBaseActivity", "Error unregistering network: ${e.message}")
        }

        dismissDialog()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // Closing the stored dialog here means onResume must show it again if the device is still
        // offline.
        dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true

        // Check network
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val capabilities = network?.let { cm.getNetworkCapabilities(it) }

        // Both INTERNET and VALIDATED are required, so a network that has not passed validation,
        // such as one behind a sign-in portal, counts as offline.
        val currentlyConnected = network != null && capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        // The dialog appears whenever the device is offline on resume, since onPause dismissed
        // any earlier one.
        if (!currentlyConnected) {
            // Cleared here so that a later onNetworkRestored closes the dialog and shows the
            // snackbar.
            isNetworkConnected = false
            showNetworkDialog()
        }

        // Perform security checks based on level
        when (getSecurityLevel()) {
            SecurityLevel.NEGLIGIBLE -> {
                // No checks
            }

            SecurityLevel.STANDARD -> {
                // Quick root check; only logged
                try {
                    // Stops at the first probe that reports root.
                    val hasRoot = CompatUtils.hasSuBinary() ||
                            CompatUtils.hasRootManagerApp(this) ||
                            CompatUtils.isRootedByMagisk()

                    if (hasRoot) {
                        u_2.k("SecureBaseActivity", "Quick root check: Device appears rooted")
                    }
                } catch (e: Exception) {
                    u_2.c("SecureBaseActivity", "Light security check failed: ${e.message}")
                }
            }

            SecurityLevel.CRITICAL -> {
                // Full check on every resume
                runSecurityCheck()
            }

            else -> {
                // Full check once the level's interval has passed
                if (getSecurityLevel() != SecurityLevel.CRITICAL) {
                    // Example for HIGH: a resume 240000 ms after the last launch gives 240000 <
                    // 300000, so it returns without a check. At 360000 ms, a new check runs.
                    // Levels not matched earlier wait 600000 ms.
                    val timeSinceLastCheck = System.currentTimeMillis() - lastSecurityCheckTime
                    val checkInterval = when (getSecurityLevel()) {
                        SecurityLevel.NEGLIGIBLE, SecurityLevel.STANDARD -> Long.MAX_VALUE
                        SecurityLevel.HIGH -> 300000L // 5 minutes
                        SecurityLevel.CRITICAL -> 0L
                        else -> 600000L // 10 minutes
                    }

                    // This return leaves onResume entirely; as the last step, nothing else is
                    // skipped.
                    if (timeSinceLastCheck < checkInterval) return
                }
                runSecurityCheck()
            }
        }
    }
}
