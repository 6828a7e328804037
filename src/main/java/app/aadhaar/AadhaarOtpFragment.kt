/*
 * Runs the Aadhaar number and captcha step of the loan flow: it shows a captcha image, enables
 * submit only for a valid form, and sends the number and captcha through the view model. Results
 * arrive on four observed LiveData streams; handleState branches on workflow status and customer
 * state to refresh the captcha, poll again, move to AadhaarOtpFragment2, or open the rejection or
 * technical-issue screen. The binding exists only between onCreateView and onDestroyView. The
 * handler, pollRunnable and isPolling fields together keep at most one poll queued, and
 * stopPolling must run whenever polling should end.
 */
package app.aadhaar

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.mirofen.R
import com.mirofen.models.CustomerStateResponse
import com.mirofen.models.FetchAadharRequest
import com.mirofen.ui.ActivityLoanRejection
import com.mirofen.ui.ActivityTechnicalIssue
import com.mirofen.ui.LoanStepsActivity
import com.mirofen.utils.AppSupport
import com.mirofen.utils.BusinessLogicException
import com.mirofen.utils.ErrorDialogFragment
import com.mirofen.utils.ExceptionScopeCallback
import com.mirofen.utils.LayoutDialogFragment
import com.mirofen.viewmodel.AadharInitiateViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.AadhaarFormBinding
import io.sentry.internal.debugmeta.c_2
import io.sentry.w1_2
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import app.tasks.PollRunnable
import com.google.android.material.snackbar.Snackbar

@AndroidEntryPoint
class AadhaarOtpFragment : Hilt_AadhaarOtpFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so the many binding!! uses are only valid
     * while the view exists.
     */
    var binding: AadhaarFormBinding? = null
    val viewModel by viewModels<AadharInitiateViewModel>()

    /**
     * Read once in onCreate; while it is null, submitting shows the progress dialog but sends no
     * request.
     */
    var xccAuth: String? = null

    /**
     * Handler() with no argument binds to the current thread's looper, so poll runnables run on
     * the thread that created the fragment.
     */
    val handler = Handler()
    var pollRunnable: Runnable? = null
    /**
     * True from the moment a poll is posted until stopPolling resets it; handleState reads it to
     * avoid queuing a second poll.
     */
    var isPolling = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        xccAuth = activity?.let { c_2(it, 8).getString("xcc-auth") }
        activity?.let { c_2(it, 8).getString("google_advertising_id") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.aadhaar_form, container, false)
        // Binding the inflated view rather than inflating through the binding gives the same
        // result; the reference is kept for later listeners.
        binding = AadhaarFormBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding first means any late callback that reaches binding!! throws instead
        // of touching a dead view.
        binding = null
        (parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment)?.j()
        // Cancels a queued poll so it cannot run after the view is gone.
        stopPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as? LoanStepsActivity)?.updateProgressBars(2)
        (activity as? LoanStepsActivity)?.setMessage(resources.getString(R.string.aadhaar_verification))
        (activity as? LoanStepsActivity)?.setBackVisible("", false)

        // A captcha passed in the arguments is shown straight away; without one the image stays
        // empty until a refresh result arrives.
        val captchaBase64 = arguments?.getString("captcha_base64")
        captchaBase64?.let {
            try {
                // BitmapFactory.decodeByteArray returns null instead of throwing for bytes that
                // are not an image, so only bad Base64 reaches the catch.
                val decodedBytes = Base64.decode(it, android.util.Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                binding!!.captchaImage.setImageBitmap(bitmap)
            } catch (e: Exception) {
                val exception = BusinessLogicException(
                    getString(R.string.operation_failed, "AadhaarOTPGeneration.captcha", e.message),
                    getString(R.string.op_decode_aadhaar_captcha),
                    e
                )
                // Reporting is wrapped separately so that a failure while reporting cannot crash
                // view setup.
                try {
                    val userId = c_2(AppSupport.appContext, 8).getString("userId")
                    w1_2.a(exception, ExceptionScopeCallback(userId, exception))
                } catch (e2: Exception) {
                    // failures while reporting are ignored
                }
            }
        }
        // Every edit of the number recomputes the button state, so deleting a digit disables
        // submit again.
        binding!!.aadhaarInput.addTextChangedListener {
            binding!!.submitButton.setEnabled(validateForm())
        }

        binding!!.captchaInput.addTextChangedListener {
            if (it.toString().isNotEmpty()) {
                binding!!.submitButton.isEnabled = validateForm()
            }
        }

        binding!!.submitButton.setOnClickListener {
            LayoutDialogFragment().o(requireActivity().supportFragmentManager, "ProgressDialogFragment")
            // Spaces are stripped so a grouped entry like "1234 5678 9012" is sent as twelve
            // characters.
            val fullAadhaar = binding!!.aadhaarInput.text.toString().replace(" ", "")
            xccAuth?.let {
                viewModel.initiateAadhar(
                    it, FetchAadharRequest(
                        aadhaar = fullAadhaar,
                        captcha = binding!!.captchaInput.text.toString(),
                    )
                )
            }
        }
        // Each stream feeds a FunctionObserverAdapter bound to viewLifecycleOwner, so observation
        // stops when the view is destroyed.
        viewModel.initiateAadhaarResponse.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(0, StateResponseHandler(this, 0))
        )

        //state check
        viewModel.getStateResponse.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(0, StateResponseHandler(this, 1))
        )

        viewModel.updateErrorMessageResponse.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(0, StateResponseHandler(this, 1))
        )

        viewModel.updateRefreshCaptchaResponse.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(0, StateResponseHandler(this, 1))
        )

        binding!!.refreshImage.setOnClickListener {
            // Refreshing the captcha goes through the refresh-captcha request; the new image
            // arrives through handleState at the init-okyc step.
            LayoutDialogFragment().o(requireActivity().supportFragmentManager, "ProgressDialogFragment")
            viewModel.getRefereshcaptcha(xccAuth)
        }
    }

    /**
     * Counts characters, not digits. Example: "1234 5678 90AB" still passes the length check, and
     * a captcha of "abcd" fails because it has four characters.
     */
    private fun validateForm(): Boolean {
        val fullAadhaar: String = binding!!.aadhaarInput.text.toString().replace(" ", "")

        // Validate Aadhaar: Must have 12 characters once spaces are removed
        if (fullAadhaar.length != 12) {
            return false
        }

        // Validate Captcha: Must be exactly 5 characters
        if (binding!!.captchaInput.text.toString().length != 5) {
            return false
        }

        return true
    }

    /**
     * Loading is ignored, success is routed by status, and an error shows a snackbar after the
     * progress-dialog fragment is looked up.
     */
    fun handleState(state: ApiResult<*>) {
        when (state) {
            is LoadingState -> {
                // nothing to do while loading
            }

            is SuccessResult -> {
                // The unchecked cast assumes every stream routed here carries a
                // CustomerStateResponse; any other type throws ClassCastException.
                val response = state.data as CustomerStateResponse
                val customerState = response.response?.data?.state
                val moduleStep = response.response?.data?.module?.name ?: ""
                val workFlowStatus = response.response?.data?.atrWorkflowModuleStatus ?: null
                // Only "ALLOWED" and "ATTR_SERVER_INTERRUPTED" are handled; any other status,
                // including null, does nothing here.
                when (workFlowStatus) {
                    "ALLOWED" -> {
                        when (customerState) {
                            "WAITING_FOR_INPUT" -> {
                                (parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment)?.j()
                                stopPolling()
                                // At init-okyc the server sends a fresh captcha, for example after
                                // a refresh or a failed attempt, and the user stays on this
                                // screen.
                                if (moduleStep == "init-okyc"){
                                    try {
                                        val captchaBase64 = response.response?.data?.module?.data?.captcha?.image
                                        // A missing image makes decode throw, so it ends in the
                                        // same catch as malformed data.
                                        val decodedBytes = Base64.decode(captchaBase64, android.util.Base64.DEFAULT)
                                        val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                                        binding!!.captchaImage.setImageBitmap(bitmap)
                                    }catch (e: Exception){
                                        val exception = BusinessLogicException(
                                            getString(R.string.captcha_decode_error, e.message),
                                            getString(R.string.op_decode_aadhaar_captcha),
                                            e
                                        )
                                        try {
                                            val userId = c_2(AppSupport.appContext, 8).getString("userId")
                                            w1_2.a(exception, ExceptionScopeCallback(userId, exception))
                                        } catch (e2: Exception) {
                                            // failures while reporting are ignored
                                        }
                                    }
                                }

                                else if (moduleStep == "authenticate-okyc") {

                                    navigateToNextFragment()
                                }

                            }

                            "PROCESSING" -> {
                                // The isPolling guard ensures repeated PROCESSING results never
                                // stack extra runnables; the poll clears the flag when it runs, so
                                // a PROCESSING answer to it posts the next one.
                                if (!isPolling) {
                                    isPolling = true
                                    pollRunnable = PollRunnable(0, this@AadhaarOtpFragment)
                                    handler.post(pollRunnable!!)
                                }
                            }

                            "TERMINATED" -> {
                                stopPolling()
                                (parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment)?.j()
                                val intent = Intent(requireActivity(), ActivityLoanRejection::class.java)
                                startActivity(intent)
                                requireActivity().finish()
                            }
                            "WAITING_FOR_ERROR_RECOVERY" -> {
                                stopPolling()
                                (parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment)?.j()
                                // With no error message in the response, polling stops but no
                                // dialog is shown.
                                val message = response.response?.data?.module?.error?.message
                                message?.let { message->
                                    val activity = requireActivity()
                                    val messageTitle = resources.getString(R.string.aadhar_captcha_error)
                                    ErrorDialogFragment().apply {
                                        arguments = Bundle().apply {
                                            // The attempt values are fixed here rather than taken
                                            // from the response.
                                            putInt("attemptsLeft", 4)
                                            putString("message", message)
                                            putString("messageTitle", messageTitle)
                                            putInt("currentAttempt", 1)
                                        }
                                        // Only when the failed step was init-okyc does closing the
                                        // dialog re-request state, which can bring a new captcha;
                                        // at other steps it triggers nothing.
                                        pendingResult = {
                                            if (moduleStep == "init-okyc") {
                                                viewModel.getState(xccAuth)
                                            }
                                        }
                                    }.o(activity.supportFragmentManager, "OtpErrorDialog")
                                }
                            }

                        }
                    }
                    "ATTR_SERVER_INTERRUPTED"->{
                        val intent = Intent(requireContext(), ActivityTechnicalIssue::class.java)
                        startActivity(intent)
                        requireActivity().finish()
                    }
                }
            }

            is ErrorResult -> {
                (parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment)?.j()
                // The server's message is preferred, with "Unknown Error" used when it is null.
                showSnackbar(state.responseMessage ?: "Unknown Error")
            }
        }
    }
    /**
     * The back stack entry lets back return to this fragment, whose view is rebuilt through
     * onCreateView.
     */
    fun navigateToNextFragment() {
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, AadhaarOtpFragment2())
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * removeCallbacks only drops a post that has not run yet. Resetting the flag lets the next
     * PROCESSING result post a new poll.
     */
    fun stopPolling() {
        pollRunnable?.let {
            handler.removeCallbacks(it)
        }
        isPolling = false
    }

    /**
     * Uses binding!!, so it must only be called while the view exists.
     */
    fun showSnackbar(message: String) {
        Snackbar.make(
            binding!!.root,
            message,
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
