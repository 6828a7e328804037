/*
 * Reacts to the mobile-number screen's events: case 0 opens a URL string, and every other case
 * handles the OTP request's ApiResult. Loading disables the button and shows the loading dialog.
 * Success and error re-enable the button and dismiss the dialog. Success then launches OTPActivity
 * with the entered number, and error shows an error dialog.
 */
package app.loan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import com.mirofen.R
import com.mirofen.ui.MobileNumberActivity
import com.mirofen.ui.OTPActivity
import com.mirofen.utils.ErrorDialogFragment
import com.mirofen.utils.NoSuggestionsEditText
import com.google.android.material.snackbar.Snackbar

class MobileNumberResultHandler(
	private val activity: MobileNumberActivity,
	private val caseIndex: Int
) : (Any?) -> Any {
	override fun invoke(result: Any?): Any {
		when (caseIndex) {
			0 -> {
				openUrl(result as String?)
				return Unit
			}
			else -> {
				// The cast gives the argument the type ApiResult, so this calls the private
				// overload below, not this method again.
				invoke(result as ApiResult<*>)
				return Unit
			}
		}
	}

	private fun openUrl(url: String?) {
		if (url != null) {
			activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
			// The URL is cleared in the view model only after a non-null URL has been opened.
			activity.viewModel.resetUrl()
		}
	}

	private fun invoke(result: ApiResult<*>) {
		if (result !is LoadingState) {
			if (result is SuccessResult) {
				((activity.binding.button) as Button).setEnabled(true)
				activity.loadingDialog.dismiss()
				val string = activity.getResources().getString(R.string.acefin_otp_sent)
				val constraintLayout = activity.binding.root as ConstraintLayout
				// -1 is Snackbar's short display duration.
				Snackbar.make(constraintLayout, string, -1).show()
				val otpActivity = Intent(activity, OTPActivity::class.java)
				// The number is trimmed of outer whitespace before it goes to OTPActivity under
				// "mobile_number", and the launch goes through the activity's result launcher.
				otpActivity.putExtra("mobile_number", ((activity.binding.phoneInput) as NoSuggestionsEditText).text.toString().trim())
				(activity.activityResultLauncher as ActivityResultLauncher<Intent>).launch(otpActivity)
			} else if (result is ErrorResult) {
				((activity.binding.button) as Button).setEnabled(true)
				activity.loadingDialog.dismiss()
				val responseMessage = result.responseMessage
				val string2 = activity.getResources().getString(R.string.acefin_generic_error_mobile)
				val dialog = ErrorDialogFragment()
				val bundle = Bundle()
				bundle.putInt("attemptsLeft", 4)
				// The server's response message becomes the dialog body and the generic mobile
				// error string its title.
				bundle.putString("message", responseMessage)
				bundle.putString("messageTitle", string2)
				bundle.putInt("currentAttempt", 1)
				dialog.setArguments(bundle)
				dialog.onRetryClick = { }
				dialog.show(activity.getSupportFragmentManager(), "OtpErrorDialog")
			}
		} else {
			((activity.binding.button) as Button).setEnabled(false)
			activity.loadingDialog.show()
		}
	}
}
