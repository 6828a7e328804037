package com.mirofen.utils

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

import A.o0_2
import com.mirofen.R
import io.sentry.Sentry
import io.sentry.SentryLevel

object AppSupport {
    /** The application context, set when the app starts. */
    lateinit var appContext: Context

    /**
     * Any failure while reading the user id or sending is swallowed so logging never throws into
     * the caller.
     */
    fun logToSentry(message: String, context: String) {

        val level=SentryLevel.ERROR
        try {
            val userId =  io.sentry.internal.debugmeta.c_2(appContext, 8).getString("userId")

            val callback = o0_2(userId, context, level, null)

            val hub = Sentry.getCurrentHub()
            // Sent at INFO level even though level above is ERROR.
            hub.captureMessage(message, SentryLevel.INFO, callback)
        }catch (e:Exception){

        }
    }

    fun showProgressDialog(fragmentManager: androidx.fragment.app.FragmentManager) {

        // The tag check keeps a second progress dialog from stacking while one is already added.
        if (fragmentManager.findFragmentByTag("ProgressDialogFragment") == null) {
            val fragment = LayoutDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("layout_id", R.layout.layout_progress_dialog)
                }
            }

            fragment.o(fragmentManager, "ProgressDialogFragment")
        }
    }

    /** A failure with a title, sent to Sentry like [logToSentry] with the title as its context. */
    fun logFailure(title: String, message: String) {
        logToSentry(message, title)
    }

    /** The same report as [logFailure], under the name the welcome screen calls. */
    fun reportError(title: String, message: String) {
        logFailure(title, message)
    }

    /** Shows the retry dialog with the router's arguments; OK runs [onRetryClick]. */
    fun showErrorDialogFragment(
        activity: FragmentActivity,
        attempts: Int,
        message: String,
        messageTitle: String,
        currentAttempt: Int,
        onRetryClick: () -> Any?
    ) {
        val dialog = ErrorDialogFragment()
        dialog.arguments = Bundle().apply {
            putInt("attemptsLeft", attempts)
            putString("message", message)
            putString("messageTitle", messageTitle)
            putInt("currentAttempt", currentAttempt)
        }
        dialog.onRetryClick = onRetryClick
        dialog.show(activity.supportFragmentManager, "OtpErrorDialog")
    }
}
