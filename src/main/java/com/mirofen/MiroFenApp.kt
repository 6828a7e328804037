package com.mirofen

import app.di.HiltApplicationBase
import com.mirofen.utils.AppSupport

/**
 * The application; its base builds the Hilt graph when the application is created.
 */
class MiroFenApp : HiltApplicationBase() {

    override fun onCreate() {
        super.onCreate()
        // Read by AppSupport's reporting; nothing else sets it.
        AppSupport.appContext = this
    }

    companion object
}
