/*
 * Packs one deferred callback call into a Runnable that carries an int code, a kind that picks the
 * branch, a target and a payload. Kinds 0 to 3 pass code and payload to capture or camera
 * callbacks. Kind 4 delivers a serializable value through an activity-result registry, kind 5
 * reports an IntentSender failure, and every other kind calls a result listener.
 */
package app.callbacks

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice

import androidx.activity.result.ActivityResultCallback
import com.mirofen.utils.TaggedHolder
import imagecapture.CaptureEventCallback
import imagecapture.CaptureFailureInfo
import resultdispatch.CodeResultListener
import resultdispatch.ResultHost

import java.io.Serializable

class DispatchRunnable3(@JvmField val code: Int,
                        @JvmField val kind: Int,
                        @JvmField val target: Any?,
                        @JvmField val payload: Any?) : Runnable{
  /**
   * This constructor takes its arguments in a different order and accepts only an AutoCloseable
   * payload before calling the primary constructor.
   */
  constructor(target: Any?, payload: AutoCloseable?, code: Int, kind: Int) : this(code, kind, target, payload)
  override fun run() {
    when (kind) {
      0 -> {

        (target as CaptureEventCallback).onSurfaceInvalidated(
          code,
          payload as io.sentry.hints.i_2
        )
      }
      1 -> {

        (target as CaptureEventCallback).onSurfaceSaturate(code,
          payload as CaptureFailureInfo)
      }
      2 -> ((target as CaptureCallbackWrapper).callback as CameraCaptureSession.CaptureCallback).onCaptureSequenceAborted(payload as CameraCaptureSession, code)
      3 -> ((target as StateCallbackWrapper).callback as CameraDevice.StateCallback).onError(payload as CameraDevice, code)
      4 -> {

        val value = (payload as TaggedHolder).value as Serializable

        val registry = target as androidx.activity.k_2

        // A request code with no key is dropped, and nothing is delivered for it.
        val key = registry.rcToKey[code]

        if (key != null) {
          val callback = registry.keyToCallback[key]?.callback
          // When no callback is registered, any raw pending result for the key is removed and the
          // parsed value is stored in its place.
          if (callback == null) {
            registry.pendingResults.remove(key)
            registry.parsedPendingResults[key] = value
          } else {
            @Suppress("UNCHECKED_CAST")
            val resultCallback = callback as ActivityResultCallback<Any?>
            // The result is delivered only if the key was still marked as launched. Because remove
            // returns false after the first delivery, each launch gets at most one result.
            if (registry.launchedKeys.remove(key)) {
              resultCallback.onActivityResult(value)
            }
          }
        }

      }
      5 -> {

        target as androidx.activity.k_2
        // Reports result code 0 with an intent that carries the exception under the intent-sender
        // request action.
        target.a(
          code, 0, Intent()
            .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra(
              "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
              payload as IntentSender.SendIntentException
            )
        )

      }
      else -> ((target as ResultHost).receiver as CodeResultListener).onResult(code, payload as Serializable)
    }
  }
}
