/*
 * Exposes one object under many callback interfaces, and each interface method casts target to the
 * type it needs. Where a method checks kind, that number picks the branch, so the kind and target
 * pair given at construction decides which method a caller may use. Camera, task,
 * dependency-injection and Gson construction callbacks either hand off to static helpers or store
 * a future completer on the target. The window-insets callback pads the view, and the
 * activity-result callback opens payment result screens or ends an OTP screen. If kind does not
 * match the target's real type, the call fails with a ClassCastException when it runs, not at
 * construction.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callbacks.DispatchRunnable2 as DispatchTask
import com.mirofen.R
import com.mirofen.ui.ActivityPaymentFailure
import com.mirofen.ui.ActivityPaymentSuccess
import com.mirofen.ui.ActivityRepayment
import com.mirofen.ui.ActivityRepaymentSummary
import com.mirofen.ui.MobileNumberActivity
import com.mirofen.utils.AppSupport
import com.mirofen.utils.BusinessLogicException
import com.mirofen.utils.ExceptionScopeCallback
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import common.ImageCaptureNode
import androidx.camera.core.internal.utils.ZslRingBuffer as ImageRingBuffer
import functional.ValueTransform
import functions.OneArgFunction
import futures.AsyncTransform
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener as ImageAvailableListener
import androidx.camera.core.impl.ImageReaderProxy as ImageSource
import imaging.CountingImageReader
import lambdas.FutureTransform
import listenable.ListenableResult
import preview.TextureViewRenderer
import processing.SettableSurfaceHolder
import processing.SurfaceOutputHolder
import tasks.ContinuationSource
import tasks.PendingTask
import tasks.SuccessListener
import tasks.TaskContinuation
import androidx.camera.core.impl.utils.Threads as ThreadChecks
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsHolder

import io.sentry.W_2
import io.sentry.n1_2
import io.sentry.n2_2
import io.sentry.q2_2
import io.sentry.s2_2
import io.sentry.w1_2

import java.lang.reflect.Constructor
import java.util.concurrent.CountDownLatch

import org.json.JSONObject

/** Adapts a method to a functional interface instance. */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) :
  ValueTransform,
  androidx.concurrent.futures.l_2,
  Deferred.DeferredHandler<Any?>,
  SuccessListener,
  ActivityResultCallback<ActivityResult>,
  InsetsListener,
  AsyncTransform,
  ImageAvailableListener,
  ObjectConstructor<Any?>,
  TaskContinuation,
  n1_2,
  s2_2 {

  /**
   * Kinds 0, 9, 10 and 4 each handle the completer p0 in their own way, and every other kind falls
   * to the TextureViewRenderer branch. Each branch returns a tag string that describes the future
   * it belongs to.
   */
  override fun A(p0: androidx.concurrent.futures.k_2<*>): Any =
    when (kind) {
      0 -> {
        val target = target as CameraControl
        // Kind 0 does not keep the completer here; it passes the completer and the target into a
        // DispatchTask of kind 1 and runs that on the camera control's executor, so the completer
        // is handled on that executor's thread.
        target.executor.execute(DispatchTask(1, target, p0))
        "updateSessionConfigAsync"
      }
      9 -> {
        val target = target as SettableSurfaceHolder
        // The holder keeps the completer in a plain field, and the returned tag includes the
        // holder's hash code.
        target.completer = p0
        "SettableFuture hashCode: ${target.hashCode()}"
      }
      10 -> {
        val target = target as SurfaceOutputHolder
        target.closeCompleter = p0
        "SurfaceOutputImpl close future complete"
      }
      4 -> {
        val target = target as CaptureCallbackWrapper
        target.completer = p0
        "RequestCompleteListener[$target]"
      }
      else -> {
        val target = target as TextureViewRenderer
        // This branch calls set on nextFrameCompleter, while the branches above assign to a plain
        // field.
        target.nextFrameCompleter.set(p0)
        "textureViewImpl_waitForNextFrame"
      }
    }

  /**
   * Each kind passes the finished task to a static helper, along with the target cast to that
   * helper's expected first argument. Any kind other than 21, 22 and 23 treats the target as a
   * ContinuationSource.
   */
  override fun onTaskResult(p0: PendingTask): Any? =
    when (kind) {
      22 -> Utils.a(target as CountDownLatch, p0)
      23 -> CrashlyticsWorker.d(target as Runnable, p0)
      21 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, p0)
      else -> CrashlyticsWorker.e(target as ContinuationSource, p0)
    }

  override fun onSuccess(p0: Any?) {
    when (kind) {
      // The target must be a one-argument function, and p0 is passed to it unchanged.
      17 -> (target as (Any?) -> Unit).invoke(p0)
      else -> (target as (Any?) -> Unit).invoke(p0)
    }
  }

  /**
   * Kind is not checked here. A null result from the transform stays null, and a non-null result
   * that is not a ListenableResult throws ClassCastException.
   */
  override fun apply(p0: Any?): ListenableResult? =
    (target as FutureTransform).invoke(p0) as ListenableResult?

  override fun onApplyWindowInsets(p0: View, p1: WindowInsetsHolder): WindowInsetsHolder {
    // The type mask is passed to getInsets exactly as written.
    val bars = p1.getInsets(647)
    // Padding changes only when some side is non-zero, so a view whose insets are all zero keeps
    // its current padding. For example, top 48 and the other sides 0 gives padding left 0, top 48,
    // right 0, bottom 0.
    if (bars.top > 0 || bars.bottom > 0 || bars.left > 0 || bars.right > 0) {
      p0.setPadding(bars.left, bars.top, bars.right, bars.bottom)
    }

    (target as OneArgFunction?)?.invoke(p1)
    // The optional target callback receives the original p1 before the CONSUMED value is returned.
    return WindowInsetsHolder.CONSUMED
  }

  /**
   * Kind is not checked; p0 goes to the target function and the result is cast on return.
   */
  override fun applyCamera(p0: Any?): Any? =
    (target as androidx.camera.lifecycle.c_2).invoke(p0) as androidx.camera.lifecycle.d_2?

  override fun d(p0: W_2) {
    val listener = target as io.sentry.android.core.internal.gestures.f_2
    // The listener and the same p0 are wrapped in a ScopeTask of kind 19, which is then passed to
    // p0.y.
    p0.y(ScopeTask(19, listener, p0))
  }

  override fun onImageAvailable(p0: ImageSource) {
    // Kind 2 feeds a ring buffer, kind 6 counts the image and then reads it, and every other kind
    // takes any waiting image and closes it.
    when (kind) {
      2 -> {
        val zslControl = target as ZslControl
        try {
          // acquireLatestImage can throw IllegalStateException, for example when too many images
          // are already held. The catch below only logs it, so one failed read does not stop later
          // callbacks.
          val image = p0.acquireLatestImage()
          if (image != null) {
            (zslControl.imageRingBuffer as ImageRingBuffer).enqueue(image)
          }
        } catch (e: IllegalStateException) {
          // The log text includes only the exception message, not the stack trace.
          L1_2.k("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
      }
      6 -> {
        val reader = target as CountingImageReader
        synchronized(reader.lock) {
          // The count goes up under the reader's lock before readImage runs, so any code that
          // reads the count under the same lock already sees this image counted.
          reader.outstandingCount++
        }
        reader.readImage(p0)
      }
      else -> {
        // This line only casts the target, so a target of the wrong type fails here even though
        // the value is never used.
        target as ImageCaptureNode
        try {
          val image: AutoCloseable? = p0.acquireLatestImage()
          if (image != null) {
            // This callback must run on the main thread; the image it receives is logged and then
            // closed so it does not keep holding a reader slot.
            ThreadChecks.checkMainThread()
            L1_2.I("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $image")
            image.close()
          }
        } catch (e: IllegalStateException) {
          // ignored
        }
      }
    }
  }

  override fun construct(): Any? =
    when (kind) {
      // Kind 25 builds the instance from the given Constructor, and any other kind builds it from
      // the given Class.
      25 -> ConstructorConstructor.s(target as Constructor<*>?)
      else -> ConstructorConstructor.e(target as Class<*>?)
    }

  override fun handle(p0: Provider<Any?>) {
    // Kind 19 passes the provider to the native-component proxy; any other kind passes it to the
    // remote-config helper with the target as the listener.
    when (kind) {
      19 -> CrashlyticsNativeComponentDeferredProxy.b(
        target as CrashlyticsNativeComponentDeferredProxy?,
        p0
      )
      else -> RemoteConfigDeferredProxy.a(
        target as CrashlyticsRemoteConfigListener?,
        p0
      )
    }
  }

  override fun c(p0: q2_2) {
    // If q is present it sees p0 first. When r.g is set, m() runs unless r.f is true and some
    // entry of c has g false and b null. When r.g is null, t is called with f.b only if f.a is
    // true.
    with(target as n2_2) {
      q?.d(p0)

      val stopPolicy = f
      val mode = r

      if (mode.g != null) {
        if (
          !mode.f ||
          c.all { span ->
            span.g || span.b != null
          }
        ) {
          m()
        }
      } else {
        if (stopPolicy.a) {
          t(stopPolicy.b, null)
        }
      }
    }
  }

  override fun onActivityResult(p0: ActivityResult) {
    val activity = target
    // Kinds 12 and 13 turn a payment response extra into a result screen. Any other kind treats
    // the target as MobileNumberActivity and looks only at resultCode.
    when (kind) {
              // If the result carries no data intent, nothing runs for this kind, and that
              // includes leaving the pay button disabled.
              12 -> p0.data?.let { data: Intent ->
                val responseString = data.getStringExtra("payment_response") ?: ""
                with(activity as ActivityRepayment) {
                    try {
                      if (responseString.isNotEmpty()) {
                        // Malformed JSON throws a JSONException. The catch below handles it by
                        // re-enabling the button and reporting the error.
                        val json = JSONObject(responseString)
                        // Because the default is an empty string, a missing status field goes to
                        // the else branch.
                        val status = json.optString("status", "")

                        // Only "success" opens the success screen. "userCancelled" and every other
                        // status open the failure screen with the same four extras, including
                        // error_Message.
                        when (status) {
                          "success" -> {
                            val intent = Intent(this, ActivityPaymentSuccess::class.java).apply {
                              putExtra("amount", json.optString("net_amount_debit"))
                              putExtra("easepayid", json.optString("easepayid"))
                              // The extras take optString values, so a missing field is sent as an
                              // empty string, not null.
                              putExtra("time", json.optString("addedon"))
                            }
                            startActivity(intent)
                            // Calling finish removes this screen from the back stack, so the user
                            // returns past it rather than to it.
                            finish()
                          }
                          "userCancelled" -> {
                            val intent = Intent(this, ActivityPaymentFailure::class.java).apply {
                              putExtra("amount", json.optString("net_amount_debit"))
                              putExtra("easepayid", json.optString("easepayid"))
                              putExtra("time", json.optString("addedon"))
                              putExtra("error_Message", json.optString("error_Message"))
                            }
                            startActivity(intent)
                            finish()
                          }
                          else -> {
                            val intent =
                              Intent(this, ActivityPaymentFailure::class.java).apply {
                                putExtra("amount", json.optString("net_amount_debit"))
                                putExtra("easepayid", json.optString("easepayid"))
                                putExtra("time", json.optString("addedon"))
                                putExtra("error_Message", json.optString("error_Message"))
                              }
                            startActivity(intent)
                            finish()
                          }
                        }
                      } else {
                        // No result screen opens on this path, so re-enabling the button lets the
                        // user try the payment again.
                        binding.repayNowButton.isEnabled = true
                        // An empty response is logged with the activity name filled into the
                        // message.
                        AppSupport.logToSentry(
                          this.getString(R.string.payment_response_empty_error, "ActivityRepayment"),
                          this.getString(R.string.payment_result_context)
                        )
                      }
                      (binding.root as ConstraintLayout).post(PostedTask(1))
                    } catch (e: Exception) {
                      // This catch covers any exception thrown during parsing, intent building or
                      // startActivity, and each such failure re-enables the button.
                      binding.repayNowButton.isEnabled = true
                      val exception = BusinessLogicException(
                        this.getString(R.string.exception_failed_to_parse_response, "ActivityRepayment", e.message),
                        this.getString(R.string.op_read_repayment_payment_result),
                        e
                      )
                      // The report call has its own try block so that a failure while reporting
                      // cannot escape this result callback.
                      try {
                        w1_2.a(
                          exception,
                          ExceptionScopeCallback(
                            io.sentry.internal.debugmeta.c_2(
                              AppSupport.appContext,
                              8
                            ).getString("userId"),
                            exception
                          )
                        )
                      } catch (ignored: Exception) {
                        // reporting failures are ignored
                      }
                    }
                }
              }
      // Kind 13 repeats the kind 12 flow for ActivityRepaymentSummary. Here btnPay is the retry
      // button, PostedTask(4) is posted afterwards, and the activity name and operation string
      // differ.
      13 ->     p0.data?.let { data: Intent ->
                val responseString = data.getStringExtra("payment_response") ?: ""
                with(activity as ActivityRepaymentSummary) {
                    try {
                      if (responseString.isNotEmpty()) {
                        val json = JSONObject(responseString)
                        val status = json.optString("status", "")

                        when (status) {
                          "success" -> {
                            val intent = Intent(this, ActivityPaymentSuccess::class.java).apply {
                              putExtra("amount", json.optString("net_amount_debit"))
                              putExtra("easepayid", json.optString("easepayid"))
                              putExtra("time", json.optString("addedon"))
                            }
                            startActivity(intent)
                            finish()
                          }
                          "userCancelled" -> {
                            val intent = Intent(this, ActivityPaymentFailure::class.java).apply {
                              putExtra("amount", json.optString("net_amount_debit"))
                              putExtra("easepayid", json.optString("easepayid"))
                              putExtra("time", json.optString("addedon"))
                              putExtra("error_Message", json.optString("error_Message"))
                            }
                            startActivity(intent)
                            finish()
                          }
                          else -> {
                            val intent =
                              Intent(this, ActivityPaymentFailure::class.java).apply {
                                putExtra("amount", json.optString("net_amount_debit"))
                                putExtra("easepayid", json.optString("easepayid"))
                                putExtra("time", json.optString("addedon"))
                                putExtra("error_Message", json.optString("error_Message"))
                              }
                            startActivity(intent)
                            finish()
                          }
                        }
                      } else {
                        binding.btnPay.isEnabled = true
                        AppSupport.logToSentry(
                          this.getString(R.string.payment_response_empty_error, "ActivityRepaymentSummary"),
                          this.getString(R.string.payment_result_context)
                        )
                      }
                      (binding.root as ConstraintLayout).post(PostedTask(4))
                    } catch (e: Exception) {
                      binding.btnPay.isEnabled = true
                      val exception = BusinessLogicException(
                        this.getString(R.string.exception_failed_to_parse_response, "ActivityRepaymentSummary", e.message),
                        this.getString(R.string.op_read_repayment_summary_payment_result),
                        e
                      )
                      try {
                        w1_2.a(
                          exception,
                          ExceptionScopeCallback(
                            io.sentry.internal.debugmeta.c_2(
                              AppSupport.appContext,
                              8
                            ).getString("userId"),
                            exception
                          )
                        )
                      } catch (ignored: Exception) {
                        // reporting failures are ignored
                      }
                    }
                }
              }
      else -> {
        // Only RESULT_OK finishes the activity. Any other code, including a cancel, shows a toast
        // and leaves the screen open.
        if (p0.resultCode == Activity.RESULT_OK) {
          // OTP successful
          (activity as MobileNumberActivity).finish()
        } else {
          // OTP failed or user canceled
          Toast.makeText((activity as MobileNumberActivity), "OTP not verified", Toast.LENGTH_SHORT).show()
        }
      }
    }
  }

}
