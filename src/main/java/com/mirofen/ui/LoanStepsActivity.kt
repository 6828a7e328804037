/*
 * Runs a four-step loan onboarding flow in one activity. It reads the "redirection" intent extra
 * to pick the first fragment, step counter and progress bars, then swaps fragments through
 * showStep. It also records which back action the toolbar button triggers and shows status text
 * through setMessage. Four view-model LiveData streams feed handleResult, which hands each
 * ApiResult, its action name, the loading dialog and a state re-request callback to
 * CustomerStateRouter. In onCreate the binding must exist before progressBars and the step counter
 * are used, and authTag must be read before any observer can re-request state.
 */
package com.mirofen.ui

import com.mirofen.R
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.mirofen.models.KYCData
import com.mirofen.utils.AppSupport
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.StateRequestCallback
import com.mirofen.viewmodel.LoanStepViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityLoanStepsBinding
import io.sentry.internal.debugmeta.c_2
import app.aadhaar.AadhaarOtpFragment
import app.aadhaar.AadhaarOtpFragment2
import app.aadhaar.CaptchaFragment
import app.aadhaar.ConfirmAadharFragment
import app.aadhaar.PanVerificationFragment
import app.aadhaar.PersonalDetailsFragment
import app.aadhaar.SelfieFragment
import app.network.ApiResult

@AndroidEntryPoint
class LoanStepsActivity : Hilt_LoanStepsActivity() {
    /**
     * Holds the four step bars in layout order, so index 0 belongs to step 1.
     */
    lateinit var progressBars: Array<ProgressBar>
    lateinit var binding: ActivityLoanStepsBinding
    var redirection: String? = null
    /**
     * Set by setBackVisible and read by onClickFragmentBack to choose which back request to send;
     * null or any other value sends nothing.
     */
    var backStep: String? = null
    /**
     * Read once in onCreate and passed to every view-model request, including the state re-request
     * built in handleResult.
     */
    var authTag: String? = null
    /**
     * Created in onCreate before the observers are registered, passed to every handleResult call,
     * and dismissed in onDestroy.
     */
    lateinit var loadingDialog: c_2
    /**
     * Starts at 1 and is overwritten by the redirect branches and showStep; updateStepCounter
     * prints it as the numerator.
     */
    private var currentStep = 1
    private val totalSteps = 4
    /**
     * Resolves the view model from this activity's ViewModelStore on first access, so the same
     * instance survives configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        LoanStepViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    val viewModel: LoanStepViewModel
        get() = viewModelLazy.value
    /**
     * Forwarded unchanged to CustomerStateRouter on every handleResult call.
     */
    var timeoutMillis: Long = 3000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val window = this.getWindow()
        // False makes the status bar draw light icons over the content shown behind it.
        WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars = false
        binding = ActivityLoanStepsBinding.inflate(this.getLayoutInflater())
        this.setContentView(binding.root)

        // With edge-to-edge enabled, the root view is padded by the system bar insets. The insets
        // are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        authTag = c_2(this, 8).getString("xcc-auth")
        loadingDialog = c_2(this, 7)
        // Each response stream is routed with its own action name, so the router can tell which
        // request the result belongs to.
        viewModel.updateErrorMessageResponse.observe(this) { result ->
            handleResult(result, "update-error-message", loadingDialog, viewModel)
        }
        viewModel.updateBackFromPanResponse.observe(this) { result ->
            handleResult(result, "back-from-pan", loadingDialog, viewModel)
        }
        viewModel.updateBackFromAadhaarResponse.observe(this) { result ->
            handleResult(result, "back-from-aadhaar", loadingDialog, viewModel)
        }
        viewModel.getStateResponse.observe(this) { result ->
            handleResult(result, "get-state", loadingDialog, viewModel)
        }
        progressBars = arrayOf(
            binding.progressBar1,
            binding.progressBar2,
            binding.progressBar3,
            binding.progressBar4
        )
        redirection = this.getIntent().getStringExtra("redirection")
        if (redirection == "confirm-pan") {
            val dataJson = this.getIntent().getStringExtra("data")
            if (dataJson != null) {
                // Parsing into KYCData and serialising again means the fragment receives only JSON
                // that Gson can map onto KYCData. Malformed JSON makes fromJson throw here.
                val kycData = Gson().fromJson(dataJson, KYCData::class.java)
                if (savedInstanceState == null) {
                    val panFragment: Fragment = PanVerificationFragment()
                    panFragment.setArguments(
                        bundleOf("kyc_data" to Gson().toJson(kycData), "redirection" to redirection)
                    )
                    supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, panFragment).commit()
                }
            } else {
                Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show()
                this.finish()
            }
        } else if (redirection == "aadhaar-details-display") {
            // Aadhaar details count as step 2 of 4, so the counter reads "2/4 Steps".
            currentStep = 2
            this.updateStepCounter()
            val dataJson = this.getIntent().getStringExtra("data")
            if (dataJson != null) {
                val kycData = Gson().fromJson(dataJson, KYCData::class.java)
                if (savedInstanceState == null) {
                    val kycJson: String = Gson().toJson(kycData)
                    val bundle = Bundle()
                    bundle.putString("kyc_data", kycJson)
                    val confirmAadharFragment: Fragment = ConfirmAadharFragment()
                    confirmAadharFragment.setArguments(bundle)
                    supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, confirmAadharFragment).addToBackStack(null).commit()
                }

                // Progress is posted to the main looper 300 ms later and not set inline. For step
                // 2 only the first bar is filled.
                Handler(Looper.getMainLooper()).postDelayed({ updateProgressBars(2) }, 300L)
            } else {
                // A missing "data" extra is logged as a failure before the toast, and the activity
                // closes.
                val title = getString(R.string.loan_steps_failure_title)
                val message = getString(R.string.loan_step_unknown)
                AppSupport.logFailure(title, message)
                Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show()
                this.finish()
            }
        } else if (redirection == "digilocker-redirect") {
            // Steps reached by redirect only add their fragment on a fresh start; after recreation
            // the fragment manager restores the existing one with its state.
            currentStep = 2
            this.updateStepCounter()
            val captchaFragment: Fragment = CaptchaFragment()
            captchaFragment.setArguments(
                bundleOf(
                    "redirection" to redirection,
                    "captcha_base64" to this.getIntent().getStringExtra("data")
                )
            )
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, captchaFragment).commit()
            Handler(Looper.getMainLooper()).postDelayed({ updateProgressBars(2) }, 300L)
        } else if (redirection == "init-okyc") {
            currentStep = 1
            this.updateStepCounter()
            val otpFragment: Fragment = AadhaarOtpFragment()
            otpFragment.setArguments(
                bundleOf(
                    "redirection" to redirection,
                    "captcha_base64" to this.getIntent().getStringExtra("data")
                )
            )
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, otpFragment).commit()
            Handler(Looper.getMainLooper()).postDelayed({ updateProgressBars(1) }, 300L)
        } else if (redirection == "authenticate-okyc") {
            currentStep = 1
            this.updateStepCounter()
            val otpFragment: Fragment = AadhaarOtpFragment2()
            otpFragment.setArguments(bundleOf("redirection" to redirection))
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, otpFragment).commit()
            Handler(Looper.getMainLooper()).postDelayed({ updateProgressBars(1) }, 300L)
        } else if (redirection == "selfie") {
            currentStep = 3
            this.updateStepCounter()
            val selfieFragment: Fragment = SelfieFragment()
            selfieFragment.setArguments(
                bundleOf(
                    "redirection" to redirection,
                    "captcha_base64" to this.getIntent().getStringExtra("data")
                )
            )
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, selfieFragment).commit()
            Handler(Looper.getMainLooper()).postDelayed({ updateProgressBars(3) }, 300L)
        } else if (redirection == "personal-details") {
            currentStep = 4
            this.updateStepCounter()
            val personalDetailsFragment: Fragment = PersonalDetailsFragment()
            personalDetailsFragment.setArguments(bundleOf("redirection" to redirection))
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, personalDetailsFragment).commit()
            Handler(Looper.getMainLooper()).postDelayed({ updateProgressBars(4) }, 300L)
        } else if (savedInstanceState == null) {
            val panFragment: Fragment = PanVerificationFragment()
            panFragment.setArguments(bundleOf("kyc_data" to "nothing", "redirection" to redirection))
            panFragment.setArguments(bundleOf("redirection" to (redirection ?: "")))
            supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, panFragment).addToBackStack(null).commit()
        }

        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Back presses are consumed while the steps flow is shown.
            override fun handleOnBackPressed() {
            }
        })
    }

    /**
     * Any result that is not an ApiResult, null included, throws ClassCastException at the cast.
     * The callback re-requests state with authTag, and that result comes back through the
     * "get-state" observer. If viewModel is null, the callback does nothing.
     */
    fun handleResult(result: Any?, action: String?, loadingDialog: c_2?, viewModel: LoanStepViewModel?) {
        CustomerStateRouter.handleResultForActivity(
            result as ApiResult<*>,
            action,
            loadingDialog,
            this,
            StateRequestCallback(this) { viewModel?.getState(authTag) },
            timeoutMillis
        )
    }

    /**
     * Sets currentStep and the counter before choosing a fragment. A step other than 2, 3 or 4
     * returns after that, with the counter already changed and no fragment swapped. Unlike
     * onCreate, this replaces the fragment whether or not state was restored, and it adds no
     * back-stack entry.
     */
    fun showStep(step: Int, captchaBase64: String? = null, okycAction: String? = null) {
        currentStep = step
        this.updateStepCounter()
        val fragment: Fragment
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    return
                } else {
                    fragment = PersonalDetailsFragment()
                    fragment.setArguments(bundleOf("redirection" to redirection))
                }
            } else {
                fragment = SelfieFragment()
                fragment.setArguments(
                    bundleOf("captcha_base64" to captchaBase64, "redirection" to redirection)
                )
            }
        } else if (okycAction == "init-okyc") {
            fragment = AadhaarOtpFragment()
            fragment.setArguments(
                bundleOf("captcha_base64" to captchaBase64, "redirection" to redirection)
            )
        } else {
            fragment = CaptchaFragment()
            fragment.setArguments(
                bundleOf("captcha_base64" to captchaBase64, "redirection" to redirection)
            )
        }

        // The bar update is posted before the transaction is committed; both run later on the main
        // thread.
        Handler(Looper.getMainLooper()).postDelayed({ updateProgressBars(step) }, 300L)
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commit()
    }

    /**
     * backStep is stored whether or not the button is shown, so hiding it still changes what a
     * later click would send.
     */
    fun setBackVisible(strBack: String, visible: Boolean) {
        if (visible) {
            backStep = strBack
            binding.backButton.setVisibility(View.VISIBLE)
        } else {
            backStep = strBack
            binding.backButton.setVisibility(View.GONE)
        }
    }

    /**
     * The View argument is not read. "pan" and "aadhaar" each send their own back request, whose
     * response is routed under "back-from-pan" or "back-from-aadhaar".
     */
    fun onClickFragmentBack(view: View) {
        if (backStep == "pan") {
            viewModel.updateBackFromPan(authTag)
        }

        if (backStep == "aadhaar") {
            viewModel.updateBackFromAadhaar(authTag)
        }
    }

    /**
     * Fills only the bars of steps already passed, never the current one. Step 1 fills none, step
     * 3 fills bars 0 and 1, step 4 fills bars 0 to 2. Any other value changes nothing, and bars
     * are never reset to empty.
     */
    fun updateProgressBars(step: Int) {
        if (step != 2) {
            if (step != 3) {
                if (step == 4) {
                    progressBars[0].setProgress(100)
                    progressBars[1].setProgress(100)
                    progressBars[2].setProgress(100)
                }
            } else {
                progressBars[0].setProgress(100)
                progressBars[1].setProgress(100)
            }
        } else {
            progressBars[0].setProgress(100)
        }
    }

    fun updateStepCounter() {
        // For example, currentStep 3 shows "3/4 Steps".
        binding.stepCounter.setText("$currentStep/$totalSteps Steps")
    }

    fun setMessage(message: String) {
        binding.messageText.setText(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // loadingDialog is lateinit and assigned in onCreate, so this relies on onCreate having
        // reached that assignment.
        loadingDialog.dismiss()
    }

    companion object {
        const val TOTAL_FIELD_PLACEHOLDER = 0
    }
}
