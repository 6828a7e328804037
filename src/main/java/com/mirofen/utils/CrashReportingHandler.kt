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
     * Crashlytics records first, then Sentry; the previous default handler runs only if reporting
     * itself throws.
     */
    override fun uncaughtException(thread: Thread, exception: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(exception)


            val userId = io.sentry.internal.debugmeta.c_2(context, 8).A("userId")
            Sentry.captureException(
                exception,
                FatalErrorCallback(userId,0)
            )

        }catch (e:Exception){
            defaultHandler?.uncaughtException(thread, e)
        }
    }
}
