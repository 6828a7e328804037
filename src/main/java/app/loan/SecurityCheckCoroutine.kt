package app.loan

import app.detection.RootDetector
import com.mirofen.ui.SecureBaseActivity
import com.mirofen.utils.SecurityChecker
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Performs the security check in the background.
 * A fresh check runs when there is no cached result, the last check is at least
 * five minutes old, or the current result is blocking.
 */
internal suspend fun SecureBaseActivity.securityCheck() {
    // Every exception is only logged and goes no further, and the finally block always clears
    // isSecurityCheckRunning. Without that, one failure would leave the flag set.
    try {
        // Get current result
        val currentResult = SecurityChecker.getSecurityResult(this)

        // Check if we need a fresh check
        val shouldPerformCheck =
            SecurityChecker.cachedResult == null ||
                    (System.currentTimeMillis() - SecurityChecker.lastCheckTime >= 300000L) ||
                    SecurityChecker.isThreatBlocking(currentResult.threatLevel)

        // A fresh check runs when nothing is cached, when 300000 ms (five minutes) or more have
        // passed since lastCheckTime, or when the current level is blocking. A blocking result is
        // therefore rechecked on every call.
        if (shouldPerformCheck) {
            // Detection runs on the IO dispatcher. The store and dialog steps resume in the
            // caller's context.
            val result = withContext(Dispatchers.IO) {
                val rootDetector = RootDetector(this@securityCheck)
                rootDetector.detect()
            }

            // Store the result
            SecurityChecker.storeSecurityResult(this, result)

            // If in foreground and threat found, show dialog
            if (shouldShowSecurityDialog(result.threatLevel) && isInForeground) {
                // The dialog is shown only when the activity is in the foreground. In the
                // background the result is still stored.
                showSecurityDialog(result)
            }
        }
    } catch (e: Exception) {
        SentryLogcatAdapter.d("SecureBaseActivity", "Security check error: ${e.message}", e)
    } finally {
        isSecurityCheckRunning = false
    }
}
