/*
 * Shows a web page named by the "web_url" extra in a full-screen WebView, with an optional header
 * taken from the "header" extra. onCreate draws the layout edge to edge, pads the root by the
 * system bar insets and sets up the WebView before loading the page, with page events going to
 * KycWebViewClient built with 0. Both the system back and the on-screen back button first step
 * back through the WebView history, and leave the screen only when there is none.
 */
package com.mirofen.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.mirofen.R
import io.sentry.internal.debugmeta.c_2
import app.loan.KycWebViewClient
import webbinding.ActivityWebViewBinding

/**
 * Full-screen WebView screen.
 *
 * Intent extras:
 *   "web_url" (String) — page to load
 *   "header"  (String) — optional header text
 */

class WebViewActivity : SecureBaseActivity() {

    private lateinit var binding: ActivityWebViewBinding
    lateinit var loadingDialog: c_2

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // False asks for light status bar icons, because after enableEdgeToEdge the app content is
        // drawn behind the status bar.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding by the bar insets keeps the header and the page out from under the status
            // and navigation bars; returning the insets unconsumed still passes them on to child
            // views.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        c_2(this, 8).getString("google_advertising_id")
        loadingDialog = c_2(this, 7)

        // WebView setup
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = false
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.allowContentAccess = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.useWideViewPort = true
        // This replaces the plain WebViewClient set above, so navigation events reach
        // KycWebViewClient.
        binding.webView.setWebViewClient(KycWebViewClient(this, 0))
        val weburl = intent.getStringExtra("web_url")
        binding.webView.settings.javaScriptEnabled = true
        // With no "web_url" extra nothing is loaded and the WebView stays blank.
        weburl?.let { binding.webView.loadUrl(it) }

        val header = intent.getStringExtra("header")
        header?.let {
            binding.headerText.text = it
        }

    }

    // Back button — navigate within WebView history before closing
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Example: after page A opens link B, the first back returns to A and the second closes
        // the screen.
        if (binding.webView.canGoBack()) binding.webView.goBack()
        else super.onBackPressed()
    }

    // ───────────────────────────────────────────────────────────────
    // NAVIGATION
    // ───────────────────────────────────────────────────────────────

    fun onClickBack(view: View) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            // Calling the superclass directly skips this class's own onBackPressed, so the history
            // check just made is not run a second time.
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed here so it does not outlive the activity's window.
        loadingDialog.dismiss()
    }

    companion object {
        const val defaultValue = 0
    }
}
