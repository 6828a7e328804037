// Stand-in for Sentry replay's ScreenshotRecorderCallback (obfuscated members), from its callers in
// app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay

import android.graphics.Bitmap

/** Told of each screenshot recorded. */
interface ScreenshotRecorderCallback {
    /** onScreenshotRecorded(bitmap). */
    fun O(bitmap: Bitmap?)
}
