/*
 * Runs the launch screen. It plays an animation, reads the stored auth token and app version, asks
 * the view model for dynamic content, and routes each of five view-model responses to a
 * SplashResultHandler with its own index. checkLoginState branches on a stored login flag, either
 * requesting state with the token or moving to MobileNumberActivity. showUpdateDialog offers an
 * update prompt whose skip path exists only when the update is optional. onDestroy closes the
 * loading dialog and stops the animation.
 */
package com.mirofen.ui

import com.mirofen.R
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import binding.SplashBinding
import com.mirofen.viewmodel.SplashViewModel
import com.mirofen.utils.ErrorDialogFragment
import components.SecurityLevel
import app.loan.SplashAnimationListener
import app.loan.SplashRetryAction as SplashDialogListener
import app.loan.SplashResultHandler
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.internal.debugmeta.c_2
import app.aadhaar.FunctionObserverAdapter
import java.security.MessageDigest

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    override fun getSecurityLevel(): SecurityLevel = SecurityLevel.STANDARD
    lateinit var loadingDialog: c_2
    lateinit var binding: SplashBinding
    var authToken: String? = null
    var appVersion: String? = null
    val viewModel: SplashViewModel by viewModels()
    var timeout = 3000L
    var updateUrl: String? = ""

    var cachedValue: String? = null


    companion object {
        /**
         * Compares dot-separated versions numerically, part by part, treating missing or
         * non-numeric parts as 0. The result is the first difference, not just its sign: "1.10" vs
         * "1.9" gives 10 - 9 = 1, and "1.2" vs "1.2.0" gives 0.
         */
        fun compareVersions(v1: String, v2: String): Int {
            val v1Parts = v1.split(".")
            val v2Parts = v2.split(".")
            for (i in 0 until maxOf(v1Parts.size, v2Parts.size)) {
                val v1Part = v1Parts.getOrNull(i)?.toIntOrNull() ?: 0
                val v2Part = v2Parts.getOrNull(i)?.toIntOrNull() ?: 0
                if (v1Part != v2Part) {
                    return v1Part - v2Part
                }
            }
            return 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Deep link that sends the user to the download page
        intent?.data?.let { uri ->
            if (uri.getQueryParameter("redirect") == "force-download") {
                val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://downloads.example/download-page/"))
                startActivity(playStoreIntent)
                // finish() does not end onCreate, so the setup below still runs for this intent.
                finish()
            }
        }

        // Reads the same "xcc-auth" key that StatementActivity reads.
        authToken = c_2(this, 8).getString("xcc-auth")
        // versionName can be null, which is why appVersion is nullable.
        appVersion = packageManager.getPackageInfo(packageName, 0).versionName

        val raw = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) + "|" +
                Build.MANUFACTURER + "|" + Build.MODEL

        val digest = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray())
        digest.joinToString("") { "%02x".format(it) }

        loadingDialog = c_2(this, 7)
        // The request goes out before the observers below are attached. LiveData still delivers
        // its latest value to an observer once the observer is active.
        viewModel.getDynamicContent()

        // Each response stream gets its own handler index, from 0 to 4, inside the same adapter
        // type.
        viewModel.updateErrorMessageResponse.observe(this, FunctionObserverAdapter(27, SplashResultHandler(this, 0)))

        viewModel.updateCustomerWorkFlowResponse.observe(this, FunctionObserverAdapter(27, SplashResultHandler(this, 1)))

        viewModel.getStateResponse.observe(this, FunctionObserverAdapter(27, SplashResultHandler(this, 2)))

        viewModel.updateAppResponse.observe(this, FunctionObserverAdapter(27, SplashResultHandler(this, 3)))

        viewModel.dynamicContentResponse.observe(this, FunctionObserverAdapter(27, SplashResultHandler(this, 4)))

        binding.animationView.addAnimatorListener(SplashAnimationListener(this))

        binding.animationView.playAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading value on a Lazy creates the Dialog if it was never created.
        if ((loadingDialog.Z as Lazy<Dialog?>).value?.isShowing == true) {
            loadingDialog.dismiss()
            (loadingDialog.Z as Lazy<Dialog?>).value?.setOnDismissListener(null)

        }
        // Listeners are removed before cancelAnimation, so the cancel cannot reach
        // SplashAnimationListener.
        binding.animationView.removeAllAnimatorListeners()
        binding.animationView.cancelAnimation()

    }


    fun checkLoginState() {
        // A missing flag reads as false, so a fresh install takes the MobileNumberActivity path.
        val isLoggedIn = c_2(this, 8).sharedPreferences()
            .getBoolean("user_logged_in", false)
        if (isLoggedIn) {
            // authToken is null here if no token was stored.
            viewModel.getState(authToken)
        }
        else {
            val intent = Intent(
                this, MobileNumberActivity::class.java
            )
            startActivity(intent)
            finish()
        }
    }


    fun showUpdateDialog(isForceUpdate: Boolean) {
        val msg = resources.getString(R.string.app_update_message)
        val title = resources.getString(R.string.app_update_title)
        val onRetryClick = SplashDialogListener(this, 2)
        // A forced update gets no skip callback, leaving retry as the only action.
        val onSkipClick = if (!isForceUpdate) SplashDialogListener(this, 3) else null

        // The tag lets supportFragmentManager find this dialog later.
        ErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putString("message", msg)
                putString("messageTitle", title)
                putInt("attemptsLeft", 4)
                putInt("currentAttempt", 1)
                putBoolean("isForceUpdate", isForceUpdate)
            }
            callbackPrimary = onRetryClick
            callbackSecondary = onSkipClick
        }.show(supportFragmentManager, "UpdateAppFragment")
    }


}
