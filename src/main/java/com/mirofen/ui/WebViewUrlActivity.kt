package com.mirofen.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import webbinding.ActivityWebViewBinding

/**
 * The payment page the repayment summary opens for a result when a pay-in is answered with a page.
 *
 * Intent extras:
 *   "url"      (String) — the payment page
 *   "extra_id" (String) — optional id of the payment, handed back with the result
 *
 * Leaving the page answers RESULT_CANCELED, so the summary makes Pay clickable again.
 */
class WebViewUrlActivity : SecureBaseActivity() {

    private lateinit var binding: ActivityWebViewBinding

    /**
     * JavaScript is enabled below for the payment page; this annotation silences the lint warning
     * on that line.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A plain WebViewClient keeps the payment flow's redirects and links inside this WebView.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        // The summary passes an empty string when the answer had no page; nothing is loaded then.
        intent.getStringExtra("url")?.takeIf { it.isNotEmpty() }?.let { binding.webView.loadUrl(it) }
    }

    /** Back steps through the page history first, then leaves the page unpaid. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            // The result is set before super.onBackPressed finishes the activity, so the caller
            // receives it; extra_id is null when the caller sent none.
            setResult(Activity.RESULT_CANCELED, Intent().putExtra("extra_id", intent.getStringExtra("extra_id")))
            super.onBackPressed()
        }
    }

    /** The layout's back icon. */
    fun onClickBack(view: View) {
        // Routes the icon through the same history-first logic as the system back.
        @Suppress("DEPRECATION")
        onBackPressed()
    }
}
