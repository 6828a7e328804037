package com.mirofen.ui

import B2.CallbackBottomSheetFragment
import B2.RetryAction
import C5.ViewBindings
import H2.ViewModelLazy
import J2.ApiMapper
import snackbar.SnackbarHelper
import R2.LoanAgreementBinding
import app.aadhaar.FunctionObserverAdapter
import S2.OtpCountDownTimer
import W2.AgreementViewModelLambda
import W2.LoanAgreementClickListener
import W2.LoanAgreementStateHandler
import W2.MultiplexedCallback
import W2.SubmitOtpTask
import androidx.activity.n
import b6.CancellableJob
import b6.CoroutineBuilders
import b6.JobKeyHolder
import com.mirofen.R
import com.mirofen.models.KYCData
import com.mirofen.utils.ClickableItem
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.viewmodel.LoanAggrementViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import h4.WindowInsetsControllerHelper
import i6.DispatcherHolder
import io.sentry.internal.debugmeta.c_2
import java.text.SimpleDateFormat
import java.util.Locale
import z1.ViewInsetsSupport
import z1.LegacyWindowInsetsController
import z1.Api30WindowInsetsController
import z1.Api35WindowInsetsController
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class LoanAggrementActivity : Hilt_LoanAggrementActivity() {
    var  dataJson : String? = null

    private val viewModelDelegate =
        ViewModelLazy(LoanAggrementViewModel::class, AgreementViewModelLambda(this, 1), AgreementViewModelLambda(this, 0), AgreementViewModelLambda(this, 2))
    fun getViewModel (): LoanAggrementViewModel = viewModelDelegate.value
    lateinit var binding: LoanAgreementBinding
    var  authToken : String? = null
    private val scope = CoroutineBuilders.scopeOf( CallbackBottomSheetFragment.combineContexts( CoroutineBuilders.newJob(), DispatcherHolder.dispatcher))
    var resendTimer: CountDownTimer? = null
    lateinit var loadingDialog : c_2
    var  POLL_INTERVAL = 3000L

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window setup runs before the layout is inflated and set as content.
        n.a(this, null, 3)
        val activityWindow = window
        val decorView = window.decorView
        val controllerHelper = WindowInsetsControllerHelper(decorView)
        val sdkInt = Build.VERSION.SDK_INT
        // The insets controller is chosen by SDK level: 35 and up, 30 to 34, and the legacy path
        // below 30.
        val insetsController =
            if (sdkInt >= 35) Api35WindowInsetsController(activityWindow, controllerHelper)
            else if (sdkInt >= 30) Api30WindowInsetsController(activityWindow, controllerHelper)
            else LegacyWindowInsetsController(activityWindow, controllerHelper)
        // Passing false turns light status bars off, so status bar icons are drawn light.
        insetsController.setLightStatusBars( (false ) )
        // Bind the required views by id; a missing one fails with its resource name
        val view = layoutInflater.inflate(2131558563, null, false)
        // missingId always holds the id being looked up, so the exception below names the first
        // view that was not found.
        var missingId = 2131361935
        if ((ViewBindings.findChildViewById(view, 2131361935) as ImageButton?) != null) {
            missingId = 2131361940
            val button = ViewBindings.findChildViewById(view, 2131361940) as Button?
            if (button != null) {
                missingId = 2131361945
                val button1 = ViewBindings.findChildViewById(view, 2131361945) as Button?
                if (button1 != null) {
                    missingId = 2131362016
                    val box = ViewBindings.findChildViewById(view, 2131362016) as CheckBox?
                    if (box != null) {
                        missingId = 2131362137
                        val text = ViewBindings.findChildViewById(view, 2131362137) as EditText?
                        if (text != null) {
                            missingId = 2131362389
                            if ((ViewBindings.findChildViewById(view, 2131362389) as MaterialCardView?) != null) {
                                val layout = view as ConstraintLayout
                                missingId = 2131362836
                                if ((ViewBindings.findChildViewById(view, 2131362836) as View?) != null) {
                                    missingId = 2131362860
                                    val txtLendingPartner = ViewBindings.findChildViewById(view, 2131362860) as TextView?
                                    if (txtLendingPartner != null) {
                                        missingId = 2131362861
                                        if ((ViewBindings.findChildViewById(view, 2131362861) as TextView?) != null) {
                                            missingId = 2131362897
                                            val txtResendOtp = ViewBindings.findChildViewById(view, 2131362897) as TextView?
                                            if (txtResendOtp != null) {
                                                missingId = 2131362904
                                                val txtDetail = ViewBindings.findChildViewById(view, 2131362904) as TextView?
                                                if (txtDetail != null) {
                                                    missingId = 2131362920
                                                    val txtDisbursementAmount = ViewBindings.findChildViewById(view, 2131362920) as TextView?
                                                    if (txtDisbursementAmount != null) {
                                                        missingId = 2131362943
                                                        val txtLoanAmount = ViewBindings.findChildViewById(view, 2131362943) as TextView?
                                                        if (txtLoanAmount != null) {
                                                            missingId = 2131362955
                                                            val txtRepaymentAmount = ViewBindings.findChildViewById(view, 2131362955) as TextView?
                                                            if (txtRepaymentAmount != null) {
                                                                missingId = 2131362956
                                                                val txtRepaymentDate = ViewBindings.findChildViewById(view, 2131362956) as TextView?
                                                                if (txtRepaymentDate != null) {
                                                                    missingId = 2131362965
                                                                    val txtTnC = ViewBindings.findChildViewById(view, 2131362965) as TextView?
                                                                    if (txtTnC != null) {
                                                                        binding = LoanAgreementBinding(layout, button, button1, box,
                                                                            text, txtLendingPartner, txtResendOtp, txtDetail, txtDisbursementAmount,
                                                                            txtLoanAmount, txtRepaymentAmount, txtRepaymentDate, txtTnC)
                                                                        authToken = c_2( this, 8 ).A( "xcc-auth" )
                                                                        // The result of this read is discarded.
                                                                        c_2( this, 8 ).A( "google_advertising_id" )
                                                                        setContentView(binding.root)
                                                                        // The insets listener is attached after
                                                                        // setContentView, since findViewById needs the
                                                                        // content view in place.
                                                                        ViewInsetsSupport.setInsetsListener( findViewById( R.id.backgroundLinearLayout  ), MultiplexedCallback( 2)  )
                                                                        loadingDialog = c_2( this, 7)
                                                                        // Without a "data" extra the amount and date fields
                                                                        // keep their layout text.
                                                                        dataJson = intent.getStringExtra("data")
                                                                        dataJson?.let{
                                                                            var kycData  = Gson().fromJson( it , KYCData::class.java)
                                                                            // Each amount is prefixed with the rupee sign and
                                                                            // shown as sent, with no number formatting.
                                                                            binding.txtLoanAmount.text = "\u20B9"  +  kycData.loanAmount
                                                                            binding.txtDisbursementAmount.text = "\u20B9"+  kycData.disbursementAmount
                                                                            binding.txtRepaymentAmount.text = "\u20B9"   + kycData.repaymentAmount
                                                                            // Only the first entry of the repayment schedule is
                                                                            // shown; an empty schedule throws here.
                                                                            binding.txtRepaymentDate.text  = (kycData.repaymentSchedule[0] as String).toString().let { oldFormat ->
                                                                                val newFormat = "dd-MM-yyyy"
                                                                                val oldDateString = oldFormat
                                                                                val oldDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                                                                val newDateFormat = SimpleDateFormat(newFormat, Locale.getDefault())
                                                                                // Converts the date layout, for example 2024-03-15
                                                                                // becomes 15-03-2024; parse throws if the text does
                                                                                // not match yyyy-MM-dd.
                                                                                newDateFormat.format(oldDateFormat.parse(oldDateString)!!)
                                                                            }
                                                                        }
                                                                        val text1 = getString(2131951947)
                                                                        val text2 = getString(2131951948)

                                                                        val preferences = c_2( this, 8)
                                                                        // These two reads are made but their results are not
                                                                        // used.
                                                                        preferences.x( "LOAN_AGREEMENT", "PRIVACY_POLICY_URL")
                                                                        preferences.x( "LOAN_AGREEMENT", "TERMS_CONDITIONS_URL")
                                                                        // Only text2 inside text1 becomes the tappable span.
                                                                        val clickableText = ClickableItem( text2, getColor( 2131099713), RetryAction(  6, this) )
                                                                        val data = clickableText
                                                                        CustomerStateRouter.setClickableSpans(binding.txtTnC, text1, ApiMapper.listOf(data))
                                                                        val agreementPreferences = c_2( this, 8)
                                                                        val nbfcName = agreementPreferences.x( "LOAN_AGREEMENT", "NBFC_NAME")
                                                                        val permission = agreementPreferences.v( "LOAN_AGREEMENT", "LOAN_DISBURSAL_PERMISSION")
                                                                        // The consent text is replaced only when a stored
                                                                        // value exists; otherwise the layout text stays.
                                                                        permission?.let {
                                                                            binding.cbConsent.setText( permission )
                                                                        }
                                                                        // The partner name shows under a fixed label, and
                                                                        // shows as "null" when no name is stored.
                                                                        binding.txtLendingPartner.text = "Lending Partner \n$nbfcName"
                                                                        // Each observer uses one handler type, told apart by
                                                                        // the index 0 to 3, one per view model response.
                                                                        getViewModel( ).getStateResponse.observe(
                                                                            this,
                                                                            FunctionObserverAdapter( 22, LoanAgreementStateHandler( this, INITIAL_STATE ))
                                                                        )

                                                                        getViewModel( ).updateErrorMessageResponse.observe(
                                                                            this,
                                                                            FunctionObserverAdapter( 22, LoanAgreementStateHandler( this, INITIAL_STATE + 1))
                                                                        )

                                                                        getViewModel( ).initiateOTPResponse.observe(
                                                                            this,
                                                                            FunctionObserverAdapter( 22, LoanAgreementStateHandler( this, INITIAL_STATE  + 2))
                                                                        )
                                                                        getViewModel( ).submitOTPResponse.observe(
                                                                            this,
                                                                            FunctionObserverAdapter( 22, LoanAgreementStateHandler( this, INITIAL_STATE + 3 ))
                                                                        )

                                                                        binding.btnAction.setText(
                                                                            resources.getString(2131951906)
                                                                        )

                                                                        // Index 0 handles the main action and index 1 the
                                                                        // resend link.
                                                                        binding.btnAction.setOnClickListener( LoanAgreementClickListener( this , 0 ))
                                                                        binding.txtResendOtp.setOnClickListener( LoanAgreementClickListener( this , 1 ))
                                                                        return
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Resending is disabled while the countdown runs; any earlier timer is cancelled first so only
     * one ever runs.
     */
    fun startResendTimer() {
        binding.txtResendOtp.isEnabled = false
        resendTimer?.cancel()
        resendTimer = OtpCountDownTimer( this, 2)
        resendTimer?.start()
    }

    /**
     * Going back also closes every activity in this task, so the user never returns to an earlier
     * onboarding screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }


    fun onClickBack( view: View ){
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A scope without a job throws here rather than leaving the submit task running after the
        // activity is gone.
        val job = scope.context.get(JobKeyHolder.key) as CancellableJob?
            ?: throw IllegalStateException(
                "Scope cannot be cancelled because it does not have a job: $scope"
            )
        job.cancel(null)

        // The loading dialog and resend timer are released with the activity so neither outlives
        // it.
        loadingDialog.D()

        resendTimer?.cancel()
    }


    fun redirectToDisbursal(view: View) {
        val inputOTP = binding.etOtp.text.toString().trim()
        // Any OTP of at least four characters passes, including longer or non-digit input.
        if (inputOTP.isEmpty() || inputOTP.length < 4) {
            SnackbarHelper.make(
                binding.root,
                "Please enter a valid 4-digit OTP",
                Snackbar.LENGTH_SHORT
            ).show()
            return
        }

        // Consent is checked only after the OTP, so a short OTP is reported first.
        if (!binding.cbConsent.isChecked) {
            val message = resources.getString(2131951746)
            SnackbarHelper.make( binding.root, message, Snackbar.LENGTH_SHORT ).show()
            return
        }

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork
        val capabilities = network?.let {
            connectivityManager.getNetworkCapabilities(it)
        }

        // Counted as online only when the active network reports both internet and validated
        // capabilities.
        val isConnected =
            network != null &&
                    capabilities != null &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        if (!isConnected) {
            val message = resources.getString(2131952166)

            SnackbarHelper.make(
                binding.root,
                message,
                Snackbar.LENGTH_SHORT
            ).show()
            return
        }

        // The dialog is shown and submit disabled before launch, so a second tap cannot start a
        // second submission.
        loadingDialog.O()

        binding.btnSubmit.isEnabled = false
        // The OTP is submitted inside the activity scope, so it is cancelled in onDestroy.
        CoroutineBuilders.launch( scope , null, null, SubmitOtpTask( this, inputOTP, null), 3)
    }


}
