package com.mirofen

import ai.syvevia.faceclient.config.DTFLConfig
import ai.syvevia.faceclient.sdk.SyveViaFL
import ai.syvevia.faceclient.utils.SyveViaEnvironment
import app.di.HiltApplicationBase
import com.mirofen.utils.AppSupport
import com.mirofen.utils.CrashReportingHandler

/**
 * The application; its base builds the Hilt graph when the application is created.
 */
class MiroFenApp : HiltApplicationBase() {

    override fun onCreate() {
        // This runs first, so the Hilt graph exists before the setup below.
        super.onCreate()
        // Read by AppSupport's reporting; nothing else sets it.
        AppSupport.appContext = this
        // Reports an uncaught crash, then hands it on to the previous handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportingHandler(this))
        // The face SDK that the selfie step opens (DTFaceActivity) needs the app's client first.
        SyveViaFL.init(this, DTFLConfig().apply { syveViaEnvironment = SyveViaEnvironment.PRODUCTION },
            getString(R.string.syvevia_client_id), getString(R.string.syvevia_client_secret))
    }

    companion object
}
