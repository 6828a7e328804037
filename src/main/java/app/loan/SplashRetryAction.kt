package app.loan

import android.content.Intent
import android.net.Uri
import com.mirofen.ui.SplashActivity

/**
 * The splash dialogs' buttons. Kinds 0 (after a 403) and 1 (after any other error) ask for the
 * app version again; 2 opens the download page of the update dialog; 3 skips a soft update and
 * goes on as if none were due. SplashActivity knows it as SplashDialogListener (kinds 2 and 3).
 */
class SplashRetryAction(private val activity: SplashActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kinds above 2 act as kind 3 and go straight to the login check.
        when (kind) {
            // Both error kinds send the same version request again.
            0, 1 -> activity.viewModel.updateAppMessage()
            2 -> {
                val url = activity.updateUrl
                // Without a link from the server the dialog stays and nothing opens.
                if (!url.isNullOrEmpty()) {
                    // If no app can handle the link, startActivity throws
                    // ActivityNotFoundException.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
            else -> activity.checkLoginState()
        }
    }
}
