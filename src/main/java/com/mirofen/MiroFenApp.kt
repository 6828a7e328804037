package com.mirofen

import app.di.HiltApplicationBase
import com.mirofen.utils.AppSupport
import com.mirofen.utils.CrashReportingHandler

/**
 * The application; its base builds the Hilt graph when the application is created.
 */
class MiroFenApp : HiltApplicationBase() {

    override fun onCreate() {
        super.onCreate()
        // Read by AppSupport's reporting; nothing else sets it.
        AppSupport.appContext = this
        // Reports an uncaught crash, then hands it on to the previous handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportingHandler(this))
    }

    companion object
}
