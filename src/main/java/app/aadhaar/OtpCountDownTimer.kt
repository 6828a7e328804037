/*
 * Runs a countdown that ticks once a second, with its display target picked by number: 0 to 3 cast
 * context to a different OTP screen and show the seconds left, and any other value treats context
 * as FaceCaptureFragment. The public constructors fix the length: (number, context) runs 90 s, the
 * SecureBaseActivity form runs 30 s, and the FaceCaptureFragment form runs 3 s with number 4. On
 * finish the OTP targets re-enable their resend control, and the face capture target takes its
 * photo.
 */
package app.aadhaar

import android.os.CountDownTimer
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import syvevia.facecapture.FaceCaptureFragment
import com.mirofen.R
import com.mirofen.ui.ActivityCKYC
import com.mirofen.ui.LoanAggrementActivity
import com.mirofen.ui.OTPActivity
import com.mirofen.ui.SecureBaseActivity

class OtpCountDownTimer private constructor(
    val number: Int,
    val context: Any,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    /**
     * The cast happens on every tick, so a number that does not match the real type of context
     * fails with a ClassCastException on the first tick.
     */
    constructor(number: Int, context: Any) : this(number, context, 90000) {
    }

    constructor(context: SecureBaseActivity, number: Int) : this(number, context, 30000) {
    }

    constructor(fragment: FaceCaptureFragment) : this(4, fragment, 3000) {
    }

    override fun onTick(millisUntilFinished: Long) {
        when (number) {
            // Integer division truncates, so 45300 ms left shows "00:45 sec".
            0 -> {
                (context as AadhaarOtpFragment2).binding!!.timerText.text =
                    "00:" + millisUntilFinished / 1000 + " sec"
            }

            1 -> {
                (context as ActivityCKYC).binding.timerText.text =
                    "00:" + millisUntilFinished / 1000 + " sec"
            }

            2 -> {
                (context as LoanAggrementActivity).binding.txtResendOtp.text =
                    "00:" + millisUntilFinished / 1000 + " sec"
            }

            3 -> {
                (context as OTPActivity).binding.timerText.text =
                    "00:" + millisUntilFinished / 1000 + " sec"
            }

            else -> {
                // The display is seconds plus one, so 2400 ms left shows 3 rather than 2.
                val seconds = millisUntilFinished / 1000
                (context as FaceCaptureFragment).titleView.text = (seconds + 1).toString()

                // Start animation
                try {
                    val myAnim: Animation =
                        AnimationUtils.loadAnimation(context.context, R.anim.zoom_out)
                    context.titleView.startAnimation(myAnim)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onFinish() {
        when (number) {
            0 -> {
                (context as AadhaarOtpFragment2).binding!!.resendButton.isEnabled = true
                context.binding!!.timerText.text = "00:00 sec"
            }

            1 -> {
                (context as ActivityCKYC).binding.txtResendOtp.isEnabled = true
                context.binding.timerText.text = "00:00 sec"
            }

            2 -> {
                (context as LoanAggrementActivity).binding.txtResendOtp.isEnabled = true
                // Mode 2 has no separate timer text, so the resend control itself shows the final
                // time.
                context.binding.txtResendOtp.text = "00:00 sec"
            }

            3 -> {
                (context as OTPActivity).binding.resendButton.isEnabled = true
                context.binding.timerText.text = "00:00 sec"
            }

            else -> (context as FaceCaptureFragment).capturePhoto()
        }
    }
}
