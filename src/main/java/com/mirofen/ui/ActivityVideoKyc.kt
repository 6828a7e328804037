/*
 * Shows the video KYC consent screen. Once the checkbox is ticked, it opens WebViewVkyc on the URL
 * passed in the "vkyc_url" extra. Content is drawn edge to edge, with infoLayout padded by the
 * system-bar insets, and back presses go to a BackPressCallback of kind 2. If WebViewVkyc fails to
 * start, the error is wrapped in a BusinessLogicException and handed, together with the stored
 * userId, to w1_2.a instead of crashing.
 */
package com.mirofen.ui

import com.mirofen.databinding.ActivityVideoKycBinding
import com.google.android.material.snackbar.Snackbar
import app.loan.BackPressCallback
import components.SecurityLevel
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import com.mirofen.R
import com.mirofen.utils.AppSupport
import com.mirofen.utils.BusinessLogicException
import com.mirofen.utils.ExceptionScopeCallback
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.internal.debugmeta.c_2
import io.sentry.w1_2

@AndroidEntryPoint
class ActivityVideoKyc : Hilt_ActivityVideoKyc() {
    private lateinit var binding: ActivityVideoKycBinding
    /**
     * Null when the intent has no "vkyc_url" extra. The value is passed on unchanged as "web_url".
     */
    private var vkycUrl: String? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun getSecurityLevel(): SecurityLevel = SecurityLevel.STANDARD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Setting this to false gives light status-bar icons, suited to a dark background behind
        // the bars.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        binding = ActivityVideoKycBinding.inflate(layoutInflater)
        // The stored auth token is read here but not used
        c_2(this, 8).getString("xcc-auth")
        vkycUrl = intent.getStringExtra("vkyc_url")
        setContentView(binding.root)
        // Padding infoLayout by the system-bar insets keeps its content clear of the status and
        // navigation bars. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.infoLayout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
        // The callback is registered with this activity as lifecycle owner, so it is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))
    }

    fun btnRedirectToVkyc(view: View) {
        if (binding.checkBox.isChecked) {
            try {
                val intent = Intent(this, WebViewVkyc::class.java)
                intent.putExtra("web_url", vkycUrl)

                startActivity(intent)
            } catch (e: Exception) {
                val msg = getString(R.string.video_kyc_error_message, e.message)
                val desc = getString(R.string.fail_to_redirect_to_vkyc)
                val videoKycFailedToRedirectToVkyc = BusinessLogicException(msg, desc, e)
                // Reporting runs in its own try, so an error while reading userId or passing the
                // exception on is dropped and the tap still does not crash.
                try {
                    val userId = c_2(AppSupport.appContext, 8).getString("userId")
                    val io = ExceptionScopeCallback(userId, videoKycFailedToRedirectToVkyc)
                    w1_2.a(videoKycFailedToRedirectToVkyc, io)
                } catch (_: Exception) {
                }
            }
        } else {
            Snackbar.make(binding.root, resources.getString(R.string.kyc_checkbox_error), Snackbar.LENGTH_SHORT).show()
        }
    }
}
