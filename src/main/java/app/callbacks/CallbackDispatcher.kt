package app.callbacks

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.mirofen.R
import com.mirofen.ui.ActivityPaymentFailure
import com.mirofen.ui.ActivityPaymentSuccess
import com.mirofen.ui.ActivityRepayment
import com.mirofen.ui.ActivityRepaymentSummary
import com.mirofen.ui.MobileNumberActivity
import com.mirofen.utils.AppSupport
import com.mirofen.utils.BusinessLogicException
import com.mirofen.utils.ExceptionScopeCallback

import io.sentry.w1_2

import org.json.JSONObject

/**
 * The activity-result callback of the screens that start another for a result: the payment kit's
 * answer on the repayment screen (kind 12) and the repayment summary (kind 13), the OTP screen's on
 * the mobile number screen (any other kind). The class also held library lambdas R8 merged in
 * (CameraX futures and image readers, Crashlytics and Firebase continuations, Gson constructors,
 * Sentry scope callbacks, an insets listener); no app code reaches them.
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) :
  ActivityResultCallback<ActivityResult> {

  override fun onActivityResult(p0: ActivityResult) {
    val activity = target
    when (kind) {
              // A null result intent does nothing, which leaves the pay button disabled.
              12 -> p0.data?.let { data: Intent ->
                val responseString = data.getStringExtra("payment_response") ?: ""
                with(activity as ActivityRepayment) {
                    try {
                      // An empty response re-enables the button and reports to Sentry so the user
                      // can try again; it never navigates.
                      if (responseString.isNotEmpty()) {
                        val json = JSONObject(responseString)
                        val status = json.optString("status", "")

                        // Any status other than "success" or "userCancelled" also goes to the
                        // failure screen, carrying the same extras as a cancellation.
                        when (status) {
                          "success" -> {
                            val intent = Intent(this, ActivityPaymentSuccess::class.java).apply {
                              putExtra("amount", json.optString("net_amount_debit"))
                              putExtra("easepayid", json.optString("easepayid"))
                              putExtra("time", json.optString("addedon"))
                            }
                            // Finishing after the start removes this screen from the back stack,
                            // so Back cannot reach the payment form again.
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
                        binding.repayNowButton.isEnabled = true
                        AppSupport.logToSentry(
                          this.getString(R.string.payment_response_empty_error, "ActivityRepayment"),
                          this.getString(2131952200)
                        )
                      }
                      binding.root.post(PostedTask(1))
                    } catch (e: Exception) {
                      binding.repayNowButton.isEnabled = true
                      // Malformed JSON lands here: the button comes back and the error is wrapped
                      // with the screen name for reporting.
                      val exception = BusinessLogicException(
                        this.getString(R.string.exception_failed_to_parse_response, "ActivityRepayment", e.message),
                        this.getString(2131951670),
                        e
                      )
                      // A failure while reporting is swallowed so the screen stays usable.
                      try {
                        w1_2.a(
                          exception,
                          ExceptionScopeCallback(
                            io.sentry.internal.debugmeta.c_2(
                              AppSupport.appContext,
                              8
                            ).A("userId"),
                            exception
                          )
                        )
                      } catch (ignored: Exception) {
                        // reporting failures are ignored
                      }
                    }
                }
              }
      // Same handling as kind 12, but for the repayment summary screen and its own task and error
      // string.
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
                          this.getString(2131952200)
                        )
                      }
                      binding.root.post(PostedTask(4))
                    } catch (e: Exception) {
                      binding.btnPay.isEnabled = true
                      val exception = BusinessLogicException(
                        this.getString(R.string.exception_failed_to_parse_response, "ActivityRepaymentSummary", e.message),
                        this.getString(2131951671),
                        e
                      )
                      try {
                        w1_2.a(
                          exception,
                          ExceptionScopeCallback(
                            io.sentry.internal.debugmeta.c_2(
                              AppSupport.appContext,
                              8
                            ).A("userId"),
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
        // Only RESULT_OK counts as verified; every other result code, including cancellation,
        // shows the toast and keeps the screen open.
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
