// Stands in for CameraX internals (MainThreadAsyncHandler); no app job reaches them.
package handler

import android.os.Handler
import android.os.Looper

/** The main thread's handler. */
object MainThreadHandler {
    @JvmStatic
    fun getInstance(): Handler = Handler(Looper.getMainLooper())
}
