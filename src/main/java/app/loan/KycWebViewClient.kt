/*
 * Watches navigation inside a KYC web view and turns a redirect carrying a status query parameter
 * into the screen's next step. shouldOverrideUrlLoading matches a path fragment picked by mode,
 * reads status, and either opens a follow-up screen or shows a toast, finishing the hosting
 * activity in every matched case. onPageStarted and onPageFinished show and dismiss the host's
 * loading dialog around each page load. The mode must fit the activity's real class, since every
 * branch casts activity to it and a mismatch throws.
 */
package app.loan

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.mirofen.ui.DigilockerStatusActivity
import com.mirofen.ui.SecureBaseActivity
import com.mirofen.ui.WebViewActivity
import com.mirofen.ui.WebViewVkyc

/**
 * Mode 0 serves [WebViewActivity] (DigiLocker KYC), any other mode serves [WebViewVkyc] (video KYC).
 */
class KycWebViewClient(
    val activity: SecureBaseActivity,
    val mode: Int,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL becomes the text "null", which matches no path below, so loading
        // proceeds through the final false.
        val url = request?.url.toString()

        when (mode) {
            0 -> when {
                // Matching is a plain substring check, so the fragment may sit anywhere in the
                // URL, query string included.
                url.contains("/successfull_digilocker_kyc") -> {
                    val uri = Uri.parse(url)
                    val status = uri.getQueryParameter("status")
                    val act = activity as WebViewActivity

                    // Only "success" returns true, telling the WebView not to load the URL itself;
                    // "cancel", a missing status and any other value all toast, finish and return
                    // false.
                    return when (status) {
                        "success" -> {
                            act.startActivity(Intent(act, DigilockerStatusActivity::class.java))
                            act.finish()
                            true
                        }

                        "cancel" -> {
                            Toast.makeText(act, "KYC Cancelled", Toast.LENGTH_SHORT).show()
                            act.finish()
                            false
                        }

                        else -> {
                            Toast.makeText(act, "KYC Cancelled", Toast.LENGTH_SHORT).show()
                            act.finish()
                            false
                        }
                    }
                }
            }

            else -> when {
                url.contains("/vkyc") -> {
                    val uri = Uri.parse(url)
                    val status = uri.getQueryParameter("status")
                    val act = activity as WebViewVkyc

                    return when (status) {
                        "success" -> {
                            // The matched URL is handed to an external ACTION_VIEW intent instead
                            // of being loaded in this WebView.
                            act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            act.finish()
                            true
                        }

                        "cancel" -> {
                            Toast.makeText(act, "Video KYC Cancelled", Toast.LENGTH_SHORT).show()
                            act.finish()
                            false
                        }

                        else -> {
                            Toast.makeText(act, "Video KYC Cancelled", Toast.LENGTH_SHORT).show()
                            act.finish()
                            false
                        }
                    }
                }
            }
        }

        return false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            0 -> {
                val act = activity as WebViewActivity

                // Skipping the dialog on a finishing or destroyed activity avoids touching a
                // window that is being torn down.
                if (!act.isFinishing && !act.isDestroyed) {
                    act.loadingDialog.show()
                }
            }

            else -> {
                val act = activity as WebViewVkyc

                if (!act.isFinishing && !act.isDestroyed) {
                    act.loadingDialog.show()
                }
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            0 -> {
                val act = activity as WebViewActivity

                if (!act.isFinishing && !act.isDestroyed) {
                    act.loadingDialog.dismiss()
                }
            }

            else -> {
                val act = activity as WebViewVkyc

                if (!act.isFinishing && !act.isDestroyed) {
                    act.loadingDialog.dismiss()
                }
            }
        }
    }
}
