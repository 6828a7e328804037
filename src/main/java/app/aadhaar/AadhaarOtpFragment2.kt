/*
 * Shows the six-digit Aadhaar OTP screen and drives its flow through the view lifecycle. onCreate
 * reads authToken, onCreateView inflates the binding, and onViewCreated wires the digit watchers,
 * starts the resend countdown, attaches AadhaarClickListener2 to resend (mode 0) and submit (mode
 * 1), and observes three view model results. A successful OTP result posts a PollRunnable on the
 * handler. onDestroyView clears the binding and stops polling, the progress dialog and the timer.
 * Public JvmField members let the listeners, the timer and the poll task reach this state
 * directly.
 */
package app.aadhaar

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.AadhaarOtpBinding
import app.listeners.AadhaarDigitWatcher
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import app.tasks.PollRunnable
import com.mirofen.R
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.LoanStepsActivity
import com.mirofen.utils.LayoutDialogFragment
import com.mirofen.utils.SingleUseProvider
import com.mirofen.utils.hideProgressDialog
import com.mirofen.viewmodel.AadharOTPViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.internal.debugmeta.c_2

@AndroidEntryPoint
class AadhaarOtpFragment2 : Hilt_AadhaarOtpFragment2() {

    /**
     * Non-null only from onCreateView to onDestroyView; the click listeners and OtpCountDownTimer
     * dereference it with !!, so they must not run outside that window.
     */
    @kotlin.jvm.JvmField
    var binding: AadhaarOtpBinding? = null

    /**
     * Null when there is no activity at onCreate; each request from this screen is skipped while
     * it stays null.
     */
    @kotlin.jvm.JvmField
    var authToken: String? = null
    private val otpViewModel by viewModels<AadharOTPViewModel>()

    @kotlin.jvm.JvmField
    var timer: CountDownTimer? = null

    @kotlin.jvm.JvmField
    var aadharPollTask: PollRunnable? = null

    /**
     * Guards setAndStartTask so that only one poll task is posted at a time.
     */
    @kotlin.jvm.JvmField
    var isPolling = false

    /**
     * Expected OTP length, which AadhaarClickListener2 checks before submitting.
     */
    @kotlin.jvm.JvmField
    val aadhaarLength = 6

    @kotlin.jvm.JvmField
    val handler = Handler()

    fun getViewModel(): AadharOTPViewModel {
        return otpViewModel
    }

    fun navigateToInitOkyc(
        data: String?
    ) {
        // The current activity finishes after the new one starts, so back does not return to this
        // OTP screen.
        val intent = Intent(requireActivity(), LoanStepsActivity::class.java).putExtra(
            "redirection",
            "init-okyc"
        )
        data?.let { intent.putExtra("data", it) }
        startActivity(intent)
        requireActivity().finish()
    }

    @Suppress("KotlinConstantConditions")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value stored under "xcc-auth" becomes the token sent with this screen's view model
        // requests.
        this.authToken = activity?.let { c_2(it, 8).getString("xcc-auth") }
        activity?.let { c_2(it, 8).getString("customer_mobile_number") }
        activity?.let { c_2(it, 8).getString("google_advertising_id") }
    }

    @Suppress("KotlinConstantConditions")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = AadhaarOtpBinding.inflate(
            inflater,
            container,
            false
        )
        return this.binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
        // Removing the poll callback here keeps the poll task from outliving the view.
        cancelAadharPolling()
        // Looks up the dialog by tag; if nothing is found, or the fragment is not a
        // LayoutDialogFragment, nothing further happens.
        val fragment = this.parentFragmentManager.findFragmentByTag("ProgressDialogFragment")
        (fragment as? LayoutDialogFragment)?.j()
        // Cancelled because each tick writes to binding, which is now null.
        timer?.cancel()
    }

    @Suppress("KotlinConstantConditions")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? LoanStepsActivity)?.updateProgressBars(2)
        (activity as? LoanStepsActivity)?.setMessage(
            this.resources.getString(R.string.title_aadhar_otp)
        )
        (activity as? LoanStepsActivity)?.setBackVisible("aadhaar", true)
        val digitFields: List<EditText> = listOf<EditText>(
            this.binding!!.digit1,
            this.binding!!.digit2,
            this.binding!!.digit3,
            this.binding!!.digit4,
            this.binding!!.digit5,
            this.binding!!.digit6,
        )
        digitFields.forEachIndexed { index, digitField ->
            digitField.addTextChangedListener(AadhaarDigitWatcher(index, 1, digitFields, this))
        }
        // The resend button starts disabled, and OtpCountDownTimer mode 0 enables it again after
        // 90 seconds.
        this.startCountdown()
        this.binding!!.resendButton.setOnClickListener(
            AadhaarClickListener2(
                this,
                0
            )
        )
        this.binding!!.descriptionText.text =
            this.resources.getString(R.string.otp_aadhaar_description) // sets description text
        this.binding!!.submitButton.setOnClickListener(
            AadhaarClickListener2(
                this,
                1
            )
        )
        // The state and error-report results are routed by StateChangeHandler: the Aadhaar details
        // step opens the confirm screen, init-okyc starts the step again.
        this.getViewModel().getStateResponse.observe(
            this.viewLifecycleOwner,
            FunctionObserverAdapter(0, StateChangeHandler(this, 0))
        )
        this.getViewModel().updateErrorMessageResponse.observe(
            this.viewLifecycleOwner,
            FunctionObserverAdapter(0, StateChangeHandler(this, 1))
        )
        // This result serves both submit and resend: a success shows the server message and starts
        // polling, an error shows its message, and a loading state does nothing.
        this.getViewModel().initiateAadhaarOTPResponse.observe(
            this.viewLifecycleOwner,
            Observer { event ->
                // The OTP results arrive wrapped for one-time handling.
                when (val response = (event as SingleUseProvider<*>).takeOnce()) {
                    is LoadingState -> {
                    }

                    is SuccessResult<*> -> {
                        Toast.makeText(
                            context,
                            (response.data as? CustomerStateResponse)?.responseMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        setAndStartTask()
                    }

                    is ErrorResult -> {
                        Toast.makeText(
                            context,
                            response.responseMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    else -> {
                    }
                }

                // Runs after every delivered event, whichever branch matched, so the dialog opened
                // by the submit listener closes whatever the outcome.
                activity?.let {
                    hideProgressDialog(
                        it.supportFragmentManager
                    )
                } // dismiss progress
            })
    }

    /**
     * Reports the step to the server as failed, which opens it again; the result arrives through
     * updateErrorMessageResponse.
     */
    fun retryStep(step: String) {
        authToken?.let { getViewModel().updateErrorMessage(it, step) }
    }

    fun setAndStartTask() {
        // A second success, for example after a resend, finds isPolling true and posts nothing
        // new.
        if (!this.isPolling) {
            this.isPolling = true
            aadharPollTask = PollRunnable(
                12,
                this
            )
            // Posted with no delay, so the first poll runs on the handler's next pass.
            this.handler.post(aadharPollTask!!)
        }
    }

    fun startCountdown() {
        this.binding!!.resendButton.isEnabled = false
        // The old timer is cancelled first so two timers never write to timerText at once.
        timer?.cancel()
        timer = OtpCountDownTimer(0, this).start()
    }

    fun cancelAadharPolling() {
        if (this.aadharPollTask != null) {
            this.handler.removeCallbacks(this.aadharPollTask!!)
        }

        // Reset even when no task exists, so a later success can start polling again.
        this.isPolling = false
    }

}
