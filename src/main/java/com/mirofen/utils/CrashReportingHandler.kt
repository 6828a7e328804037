package com.mirofen.utils

import com.mirofen.MiroFenApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.sentry.Sentry

class CrashReportingHandler(private val context: MiroFenApp) : Thread.UncaughtExceptionHandler {

    /**
     * Captured at construction, before this handler is installed, so it is the prior handler.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Crashlytics records first, then Sentry; then the crash goes on to the previous default
     * handler, whether or not reporting worked.
     */
    override fun uncaughtException(thread: Thread, exception: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(exception)


            val userId = io.sentry.internal.debugmeta.c_2(context, 8).getString("userId")
            Sentry.captureException(
                exception,
                FatalErrorCallback(userId,0)
            )

        }catch (e:Exception){
            // A failure to report must not hide the crash itself.
        } finally {
            defaultHandler?.uncaughtException(thread, exception)
        }
    }
}
