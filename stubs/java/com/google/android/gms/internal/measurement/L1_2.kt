// Stands in for merged static helpers under a Play services name; h is CameraX's Logger.d, y its
// main-thread executor (CameraXExecutors.mainThreadExecutor).
package com.google.android.gms.internal.measurement

import android.util.Log

/** Static helpers. */
object L1_2 {
    /** Debug log. */
    @JvmStatic
    fun h(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** An executor that runs on the main thread. */
    @JvmStatic
    fun y(): java.util.concurrent.Executor {
        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        return java.util.concurrent.Executor { handler.post(it) }
    }

    /** An executor that runs each task at once on the calling thread (CameraXExecutors.directExecutor). */
    @JvmStatic
    fun j(): java.util.concurrent.Executor = androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
    /** Error log (CameraX Logger.e). */
    @JvmStatic
    fun J(tag: String, message: String, th: Throwable?) {
        Log.e(tag, message, th)
    }

    /** Error log (CameraX Logger.e). */
    @JvmStatic
    fun l(tag: String, message: String, th: Throwable?) {
        Log.e(tag, message, th)
    }

    /** Error log (CameraX Logger.e). */
    @JvmStatic
    fun k(tag: String, message: String) {
        Log.e(tag, message)
    }

    /** Warning log (CameraX Logger.w). */
    @JvmStatic
    fun I(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** MetadataListReader.read(buffer): the emoji metadata list of the font in [buffer], read by the served emoji2. */
    @JvmStatic
    fun C(buffer: java.nio.ByteBuffer): androidx.emoji2.text.flatbuffer.MetadataList =
        androidx.emoji2.text.MetadataRepo.create(android.graphics.Typeface.DEFAULT, buffer).metadataList
}
