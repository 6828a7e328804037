package com.mirofen.ui

import J2.LoanActionCallback
import snackbar.SnackbarHelper
import W2.BackPressCallback
import W2.ScreenMode
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.n
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.mirofen.R
import com.mirofen.utils.AppSupport
import com.mirofen.utils.BusinessLogicException
import com.mirofen.utils.ExceptionScopeCallback
import dagger.hilt.android.AndroidEntryPoint
import h4.WindowInsetsControllerHelper
import io.sentry.internal.debugmeta.c_2
import io.sentry.w1_2
import z1.Api30WindowInsetsController
import z1.Api35WindowInsetsController
import z1.I_2
import z1.LegacyWindowInsetsController

@AndroidEntryPoint
class ActivityVideoKyc : Hilt_ActivityVideoKyc() {
    private lateinit var binding: LoanActionCallback
    private var vkycUrl: String? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun screenMode(): ScreenMode = ScreenMode.STANDARD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window insets controller is chosen by API level: 35+, 30+, or the legacy one for
        // older devices.
        n.a(this, null, 3)
        val insetsHelper = WindowInsetsControllerHelper(window.decorView)
        val sdkInt = Build.VERSION.SDK_INT
        (if (sdkInt >= 35) Api35WindowInsetsController(window, insetsHelper)
        else if (sdkInt >= 30) Api30WindowInsetsController(window, insetsHelper)
        else LegacyWindowInsetsController(window, insetsHelper)).setLightStatusBars(false)
        binding = LoanActionCallback.inflate(layoutInflater)
        // The stored auth token is read here but not used
        c_2(this, 8).A("xcc-auth")
        // The URL may be null; it is passed on to the web view unchanged.
        vkycUrl = intent.getStringExtra("vkyc_url")
        setContentView(binding.root)
        // Padding the info layout by the system bar insets keeps content clear of status and
        // navigation bars; returning insets lets child views still receive them.
        I_2.j(findViewById(R.id.infoLayout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))
    }

    fun btnRedirectToVkyc(view: View) {
        // The checkbox must be ticked before video KYC opens; otherwise only a snackbar is shown.
        if (binding.checkBox.isChecked) {
            try {
                val intent = Intent(this, WebViewVkyc::class.java)
                intent.putExtra("web_url", vkycUrl)

                startActivity(intent)
            } catch (e: Exception) {
                // A failed launch is reported with the user id instead of being shown to the user.
                val msg = getString(R.string.video_kyc_error_message, e.message)
                val desc = getString(R.string.fail_to_redirect_to_vkyc)
                val videoKycFailedToRedirectToVkyc = BusinessLogicException(msg, desc, e)
                // Errors while reporting are swallowed so a failed report cannot crash the click
                // handler.
                try {
                    val userId = c_2(AppSupport.appContext, 8).A("userId")
                    val io = ExceptionScopeCallback(userId, videoKycFailedToRedirectToVkyc)
                    w1_2.a(videoKycFailedToRedirectToVkyc, io)
                } catch (_: Exception) {
                }
            }
        } else {
            SnackbarHelper.make(binding.root, resources.getString(R.string.kyc_checkbox_error), -1).show()
        }
    }
}
