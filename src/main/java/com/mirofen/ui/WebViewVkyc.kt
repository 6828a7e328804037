/*
 * Hosts the Video KYC web page in a WebView with JavaScript, DOM storage, media playback without a
 * tap and geolocation turned on, under a header that defaults to "Video KYC". Navigation events go
 * to KycWebViewClient built with 1, and browser events go to VkycWebChromeClient, both given this
 * activity. A pending web PermissionRequest and a geolocation callback are kept in public fields.
 * Two launchers ask Android for permissions, pass the answer to whichever of these is stored, and
 * then clear it. The WebView is resumed, paused and destroyed in step with the activity.
 */
package com.mirofen.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.activity.result.contract.ActivityResultContracts
import com.mirofen.R
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.internal.debugmeta.c_2
import app.loan.KycWebViewClient
import app.loan.VkycWebChromeClient
import components.SecurityLevel
import webbinding.ActivityWebViewBinding

@AndroidEntryPoint
class WebViewVkyc : Hilt_WebViewVkyc() {

    private lateinit var binding: ActivityWebViewBinding
    lateinit var loadingDialog: c_2
    
    // To store VKYC Web Requests from the WebView
    var permissionRequest: PermissionRequest? = null
    /**
     * Paired with pendingUrl: when permissionLauncher gets its result, this callback is answered
     * for that origin.
     */
    var geolocationCallback: GeolocationPermissions.Callback? = null

    var pendingUrl: String? = null

    override fun getSecurityLevel(): SecurityLevel = SecurityLevel.STANDARD

    // ───────────────────────────────────────────────────────────────
    // PERMISSION LAUNCHERS
    // Registered by WebViewVkyc; grant results relayed back into WebView.
    // ───────────────────────────────────────────────────────────────

    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        permissionRequest?.let { request ->
            if (result.values.all { it }) request.grant(request.resources) else request.deny()
        }
        // The stored request has just received every resource it asked for only if all results
        // were true; for example, {CAMERA=true, RECORD_AUDIO=false} leads to deny, and an empty
        // result map counts as all granted. Clearing the field means each request is answered
        // once, and a later result with nothing stored does nothing.
        permissionRequest = null
    }

    /**
     * Launchers are created as property initializers, so they are registered before the activity
     * starts, as the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        geolocationCallback?.invoke(pendingUrl, result.values.all { it }, false)
        // The callback is invoked with retain set to false, so the answer is not remembered for
        // later requests; clearing the field keeps a second result from answering it again.
        geolocationCallback = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        loadingDialog = c_2(this, 7)

        // Dynamic header text
        val headerName = intent.getStringExtra("header") ?: "Video KYC"
        binding.headerText.text = headerName

        val weburl = intent.getStringExtra("web_url")
        // With no "web_url" extra the WebView keeps its default settings and shows no page.
        if (weburl != null) {

            binding.webView.apply {
                settings.apply {
                    javaScriptEnabled    = true
                    domStorageEnabled    = true
                    mediaPlaybackRequiresUserGesture = false
                    setGeolocationEnabled(true)
                }
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                setWebViewClient(KycWebViewClient(this@WebViewVkyc, 1))
                webChromeClient = VkycWebChromeClient(this@WebViewVkyc)
                loadUrl(weburl)
            }
        }
    }

    // ───────────────────────────────────────────────────────────────
    // LIFECYCLE
    // ───────────────────────────────────────────────────────────────

    override fun onResume() {
        super.onResume()
        // The WebView resumes after the activity and, in onPause, pauses before it, so it runs
        // only while the activity is in the foreground.
        binding.webView.onResume()
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Full WebView teardown before the activity is destroyed
        binding.webView.apply {
            clearCache(true)
            clearHistory()
            stopLoading()
            // destroy comes last because the WebView cannot be used after it, and the whole
            // teardown runs before super.onDestroy.
            destroy()
        }
        super.onDestroy()
    }

    // ───────────────────────────────────────────────────────────────
    // NAVIGATION
    // ───────────────────────────────────────────────────────────────

    fun onClickBack(view: View) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            // With no history left, this leaves the screen the same way the system back does.
            onBackPressed()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
