package com.mirofen.utils

import android.content.Context
import android.os.Bundle

import A.o0_2
import com.mirofen.R
import io.sentry.Sentry
import io.sentry.SentryLevel

lateinit var appContext: Context
object AppSupport {

    /**
     * Any failure while reading the user id or sending is swallowed so logging never throws into
     * the caller.
     */
    fun logToSentry(message: String, context: String) {

        val level=SentryLevel.ERROR
        try {
            val userId =  io.sentry.internal.debugmeta.c_2(appContext, 8).A("userId")

            val callback = o0_2(userId, context, level, null)

            val hub = Sentry.c()
            // Sent at INFO level even though level above is ERROR.
            hub.n(message, SentryLevel.INFO, callback)
        }catch (e:Exception){

        }
    }

    fun showProgressDialog(fragmentManager: androidx.fragment.app.Y_2) {

        // The tag check keeps a second progress dialog from stacking while one is already added.
        if (fragmentManager.A("ProgressDialogFragment") == null) {
            val fragment = LayoutDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("layout_id", R.layout.layout_progress_dialog)
                }
            }

            fragment.o(fragmentManager, "ProgressDialogFragment")
        }
    }
}
