/*
 * Runs the loan agreement screen, where the user requests an OTP, enters it, ticks consent and
 * submits it. onCreate sets the status bar style and insets, checks and binds the layout, and
 * fills the loan figures from KYC JSON passed in the intent extra "data". It also sets the terms
 * and lending-partner text from stored values, and attaches four view model observers plus the
 * get-OTP and resend click listeners. redirectToDisbursal validates the OTP, the consent and the
 * network, then launches SubmitOtpTask on the activity's own coroutine scope. onDestroy cancels
 * that scope's job, dismisses the loading dialog and cancels the resend timer, so work started
 * here does not outlive the activity.
 */
package com.mirofen.ui

import B2.CallbackBottomSheetFragment
import app.tasks2.RetryAction
import C5.ViewBindings
import H2.ViewModelLazy
import J2.ApiMapper
import R2.LoanAgreementBinding
import app.aadhaar.FunctionObserverAdapter
import app.aadhaar.OtpCountDownTimer
import app.loan.AgreementViewModelLambda
import app.loan.LoanAgreementClickListener
import app.loan.LoanAgreementStateHandler
import app.loan.MultiplexedCallback
import app.loan.SubmitOtpTask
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
    /**
     * Raw JSON from the "data" extra. It stays null when the extra is absent.
     */
    var  dataJson : String? = null

    /**
     * The view model is created on the first read of viewModel and reused after that. The three
     * AgreementViewModelLambda instances differ only in the index they carry.
     */
    private val viewModelDelegate =
        ViewModelLazy(LoanAggrementViewModel::class, AgreementViewModelLambda(this, 1), AgreementViewModelLambda(this, 0), AgreementViewModelLambda(this, 2))
    val viewModel: LoanAggrementViewModel get() = viewModelDelegate.value
    lateinit var binding: LoanAgreementBinding
    var  authToken : String? = null
    /**
     * The activity's own scope, combining a fresh job with DispatcherHolder.dispatcher. Everything
     * launched into it is cancelled through that one job in onDestroy.
     */
    private val scope = CoroutineBuilders.scopeOf( CallbackBottomSheetFragment.combineContexts( CoroutineBuilders.newJob(), DispatcherHolder.dispatcher))
    /**
     * At most one resend countdown exists at a time: startResendTimer cancels the previous timer
     * before replacing it, and onDestroy cancels the current one.
     */
    var resendTimer: CountDownTimer? = null
    lateinit var loadingDialog : c_2
    var pollIntervalMs = 3000L

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        n.a(this, null, 3)
        val activityWindow = window
        val decorView = window.decorView
        val controllerHelper = WindowInsetsControllerHelper(decorView)
        val sdkInt = Build.VERSION.SDK_INT
        // Picks the controller by API level: 35 and above, 30 to 34, and anything older each get
        // their own implementation. For example, a device on API 33 gets
        // Api30WindowInsetsController.
        val insetsController =
            if (sdkInt >= 35) Api35WindowInsetsController(activityWindow, controllerHelper)
            else if (sdkInt >= 30) Api30WindowInsetsController(activityWindow, controllerHelper)
            else LegacyWindowInsetsController(activityWindow, controllerHelper)
        // Passing false turns off light-status-bar mode, so the status bar icons are drawn light
        // for a dark background.
        insetsController.setLightStatusBars( (false ) )
        // Bind the required views by id; a missing one fails with its resource name
        val view = layoutInflater.inflate(R.layout.loan_agreement, null, false)
        // missingId tracks the id about to be looked up, so the exception below names the first
        // absent view. backButton, loanCard, topView and txtTitle are only checked for presence
        // and are not passed to LoanAgreementBinding.
        var missingId = R.id.backButton
        if ((ViewBindings.findChildViewById(view, R.id.backButton) as ImageButton?) != null) {
            missingId = R.id.btnAction
            val button = ViewBindings.findChildViewById(view, R.id.btnAction) as Button?
            if (button != null) {
                missingId = R.id.btnSubmit
                val button1 = ViewBindings.findChildViewById(view, R.id.btnSubmit) as Button?
                if (button1 != null) {
                    missingId = R.id.cbConsent
                    val box = ViewBindings.findChildViewById(view, R.id.cbConsent) as CheckBox?
                    if (box != null) {
                        missingId = R.id.etOtp
                        val text = ViewBindings.findChildViewById(view, R.id.etOtp) as EditText?
                        if (text != null) {
                            missingId = R.id.loanCard
                            if ((ViewBindings.findChildViewById(view, R.id.loanCard) as MaterialCardView?) != null) {
                                // The root is cast here, so the inflated layout's root must be a
                                // ConstraintLayout or this line throws ClassCastException.
                                val layout = view as ConstraintLayout
                                missingId = R.id.topView
                                if (ViewBindings.findChildViewById(view, R.id.topView) != null) {
                                    missingId = R.id.txtLendingPartner
                                    val txtLendingPartner = ViewBindings.findChildViewById(view, R.id.txtLendingPartner) as TextView?
                                    if (txtLendingPartner != null) {
                                        missingId = R.id.txtTitle
                                        if ((ViewBindings.findChildViewById(view, R.id.txtTitle) as TextView?) != null) {
                                            missingId = R.id.txtResendOtp
                                            val txtResendOtp = ViewBindings.findChildViewById(view, R.id.txtResendOtp) as TextView?
                                            if (txtResendOtp != null) {
                                                missingId = R.id.txtDetail
                                                val txtDetail = ViewBindings.findChildViewById(view, R.id.txtDetail) as TextView?
                                                if (txtDetail != null) {
                                                    missingId = R.id.txtDisbursementAmount
                                                    val txtDisbursementAmount = ViewBindings.findChildViewById(view, R.id.txtDisbursementAmount) as TextView?
                                                    if (txtDisbursementAmount != null) {
                                                        missingId = R.id.txtLoanAmount
                                                        val txtLoanAmount = ViewBindings.findChildViewById(view, R.id.txtLoanAmount) as TextView?
                                                        if (txtLoanAmount != null) {
                                                            missingId = R.id.txtRepaymentAmount
                                                            val txtRepaymentAmount = ViewBindings.findChildViewById(view, R.id.txtRepaymentAmount) as TextView?
                                                            if (txtRepaymentAmount != null) {
                                                                missingId = R.id.txtRepaymentDate
                                                                val txtRepaymentDate = ViewBindings.findChildViewById(view, R.id.txtRepaymentDate) as TextView?
                                                                if (txtRepaymentDate != null) {
                                                                    missingId = R.id.txtTnC
                                                                    val txtTnC = ViewBindings.findChildViewById(view, R.id.txtTnC) as TextView?
                                                                    if (txtTnC != null) {
                                                                        // The arguments must follow LoanAgreementBinding's
                                                                        // parameter order: the root first, then the views in
                                                                        // the order they were checked, skipping the
                                                                        // presence-only ones.
                                                                        binding = LoanAgreementBinding(layout, button, button1, box,
                                                                            text, txtLendingPartner, txtResendOtp, txtDetail, txtDisbursementAmount,
                                                                            txtLoanAmount, txtRepaymentAmount, txtRepaymentDate, txtTnC)
                                                                        authToken = c_2( this, 8 ).getString( "xcc-auth" )
                                                                        c_2( this, 8 ).getString( "google_advertising_id" )
                                                                        // The content view is set before the insets listener
                                                                        // is attached, because findViewById below searches
                                                                        // the activity's content view and would find nothing
                                                                        // earlier.
                                                                        setContentView(binding.root)
                                                                        ViewInsetsSupport.setInsetsListener( findViewById( R.id.backgroundLinearLayout  ), MultiplexedCallback( 2)  )
                                                                        loadingDialog = c_2( this, 7)
                                                                        // The extra is optional. When it is absent, the
                                                                        // amount and date views keep their layout text.
                                                                        dataJson = intent.getStringExtra("data")
                                                                        dataJson?.let{
                                                                            // Gson maps the JSON onto KYCData. Malformed JSON
                                                                            // makes fromJson throw, which aborts onCreate.
                                                                            var kycData  = Gson().fromJson( it , KYCData::class.java)
                                                                            // Each amount is shown as the rupee sign followed by
                                                                            // the field's string form, with no grouping or
                                                                            // rounding. For example, a value whose string form
                                                                            // is 5000 shows as ₹5000.
                                                                            binding.txtLoanAmount.text = "\u20B9"  +  kycData.loanAmount
                                                                            binding.txtDisbursementAmount.text = "\u20B9"+  kycData.disbursementAmount
                                                                            binding.txtRepaymentAmount.text = "\u20B9"   + kycData.repaymentAmount
                                                                            // Only the first schedule entry is shown, with its
                                                                            // string form reordered from year-month-day to
                                                                            // day-month-year. An empty schedule makes the index
                                                                            // throw.
                                                                            binding.txtRepaymentDate.text  = kycData.repaymentSchedule[0].toString().let { oldFormat ->
                                                                                val newFormat = "dd-MM-yyyy"
                                                                                val oldDateString = oldFormat
                                                                                val oldDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                                                                val newDateFormat = SimpleDateFormat(newFormat, Locale.getDefault())
                                                                                // parse throws ParseException for text that does not
                                                                                // match yyyy-MM-dd, so a malformed date aborts
                                                                                // onCreate before the observers are attached.
                                                                                newDateFormat.format(oldDateFormat.parse(oldDateString)!!)
                                                                            }
                                                                        }
                                                                        val text1 = getString(R.string.loan_agreement_tnc)
                                                                        val text2 = getString(R.string.loan_agreement_tnc_link)

                                                                        val preferences = c_2( this, 8)
                                                                        preferences.x( "LOAN_AGREEMENT", "PRIVACY_POLICY_URL")
                                                                        preferences.x( "LOAN_AGREEMENT", "TERMS_CONDITIONS_URL")
                                                                        // The link portion text2 is coloured with
                                                                        // tnc_link_color and carries a RetryAction as its
                                                                        // click action. It is passed to setClickableSpans as
                                                                        // a one-item list together with the full text1.
                                                                        val clickableText = ClickableItem( text2, getColor( R.color.tnc_link_color), RetryAction(  6, this) )
                                                                        val data = clickableText
                                                                        CustomerStateRouter.setClickableSpans(binding.txtTnC, text1, ApiMapper.listOf(data))
                                                                        val agreementPreferences = c_2( this, 8)
                                                                        val nbfcName = agreementPreferences.x( "LOAN_AGREEMENT", "NBFC_NAME")
                                                                        val permission = agreementPreferences.v( "LOAN_AGREEMENT", "LOAN_DISBURSAL_PERMISSION")
                                                                        // The consent checkbox keeps its layout text unless
                                                                        // a LOAN_DISBURSAL_PERMISSION value is returned.
                                                                        permission?.let {
                                                                            binding.cbConsent.setText( permission )
                                                                        }
                                                                        // The embedded newline puts the partner name on a
                                                                        // second line under the label.
                                                                        binding.txtLendingPartner.text = "Lending Partner \n$nbfcName"
                                                                        // Each observer pairs one LiveData with a
                                                                        // LoanAgreementStateHandler given INITIAL_STATE plus
                                                                        // 0, 1, 2 or 3. The streams are state, error
                                                                        // message, OTP initiation and OTP submission, and
                                                                        // every observer is tied to this activity's
                                                                        // lifecycle.
                                                                        viewModel.getStateResponse.observe(
                                                                            this,
                                                                            FunctionObserverAdapter( 22, LoanAgreementStateHandler( this, INITIAL_STATE ))
                                                                        )

                                                                        viewModel.updateErrorMessageResponse.observe(
                                                                            this,
                                                                            FunctionObserverAdapter( 22, LoanAgreementStateHandler( this, INITIAL_STATE + 1))
                                                                        )

                                                                        viewModel.initiateOTPResponse.observe(
                                                                            this,
                                                                            FunctionObserverAdapter( 22, LoanAgreementStateHandler( this, INITIAL_STATE  + 2))
                                                                        )
                                                                        viewModel.submitOTPResponse.observe(
                                                                            this,
                                                                            FunctionObserverAdapter( 22, LoanAgreementStateHandler( this, INITIAL_STATE + 3 ))
                                                                        )

                                                                        // The action button starts out labelled with the
                                                                        // get_otp string. Both click listeners below use
                                                                        // LoanAgreementClickListener and are told apart by
                                                                        // the indexes 0 and 1.
                                                                        binding.btnAction.setText(
                                                                            resources.getString(R.string.get_otp)
                                                                        )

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

    fun startResendTimer() {
        // Disables the resend link first. It then cancels any running countdown before creating a
        // new one, so repeated resends never leave two timers ticking. This method does not enable
        // the link again.
        binding.txtResendOtp.isEnabled = false
        resendTimer?.cancel()
        resendTimer = OtpCountDownTimer( this, 2)
        resendTimer?.start()
    }

    override fun onBackPressed() {
        // Like onClickBack, this ends the activity together with those below it in the task, so
        // back does not return to earlier screens.
        super.onBackPressed()
        finishAffinity()
    }


    fun onClickBack( view: View ){
        // Skips the default back handling and closes this and the stacked activities directly. The
        // view parameter is there only to fit the click-handler signature.
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The job was placed in the scope's context when the scope was built, so the lookup is
        // expected to succeed. The exception covers a context that holds no job.
        val job = scope.context.get(JobKeyHolder.key)
            ?: throw IllegalStateException(
                "Scope cannot be cancelled because it does not have a job: $scope"
            )
        // Cancels any coroutine launched from redirectToDisbursal that is still active.
        job.cancel(null)

        loadingDialog.dismiss()

        // The timer is null until startResendTimer first runs, hence the null-checked call.
        resendTimer?.cancel()
    }


    fun redirectToDisbursal(view: View) {
        // The OTP is trimmed first, so surrounding spaces do not count toward its length.
        val inputOTP = binding.etOtp.text.toString().trim()
        // Only the length is checked, and any input of at least four characters passes. For
        // example, " 1234 " trims to 1234 and passes, while 123 is rejected.
        if (inputOTP.isEmpty() || inputOTP.length < 4) {
            Snackbar.make(
                binding.root,
                "Please enter a valid 4-digit OTP",
                Snackbar.LENGTH_SHORT
            ).show()
            return
        }

        // Checks run in order: OTP, then consent, then network. The first failure shows its
        // snackbar and stops, so nothing is sent until all three pass.
        if (!binding.cbConsent.isChecked) {
            val message = resources.getString(R.string.consent_required)
            Snackbar.make( binding.root, message, Snackbar.LENGTH_SHORT ).show()
            return
        }

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork
        val capabilities = network?.let {
            connectivityManager.getNetworkCapabilities(it)
        }

        // The device counts as online only when the active network reports both internet and
        // validated capabilities. A network that is connected but not yet validated is rejected.
        val isConnected =
            network != null &&
                    capabilities != null &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        if (!isConnected) {
            val message = resources.getString(R.string.no_internet_connection)

            Snackbar.make(
                binding.root,
                message,
                Snackbar.LENGTH_SHORT
            ).show()
            return
        }

        // The dialog is shown and the submit button disabled before launching, so progress is
        // visible and the button cannot be tapped again. Neither is undone in this method.
        loadingDialog.show()

        binding.btnSubmit.isEnabled = false
        // The coroutine runs on the activity's scope, so the job cancellation in onDestroy also
        // cancels it. It captures the trimmed OTP that passed the checks above.
        CoroutineBuilders.launch( scope , null, null, { SubmitOtpTask( this@LoanAggrementActivity, inputOTP).run() }, 3)
    }


}
