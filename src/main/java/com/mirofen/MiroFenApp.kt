package com.mirofen

import app.di.HiltApplicationBase

/**
 * The application; its base builds the Hilt graph when the application is created.
 */
class MiroFenApp : HiltApplicationBase() {
    companion object
}
