/*
 * Turns the result of a customer-state request into the next screen of a loan journey. The two
 * handle methods take an ApiResult for a fragment or an activity. A LoadingState calls show on the
 * loading object, an ErrorResult dismisses it and toasts the server message, and a SuccessResult
 * goes to routeCustomerState. That method reads the workflow status, the state and the module step
 * name from the CustomerStateResponse, then opens an activity, swaps the fragment in
 * R.id.fragment_container, asks LoanStepsActivity for a step, shows a dialog, or schedules a
 * delayed follow-up. The screen is held by weak references and checked again before acting, and a
 * LifecycleAwareCallback bound to the caller's lifecycle is told onStart, onReset, onCancel or
 * onFinish as the flow moves.
 */
package com.mirofen.utils

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.mirofen.R
import com.mirofen.models.BankDetails
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.ActivityAccountDisbursal
import com.mirofen.ui.ActivityAccountVerified
import com.mirofen.ui.ActivityBankAccountDetails
import com.mirofen.ui.ActivityBankList
import com.mirofen.ui.ActivityCKYC
import com.mirofen.ui.ActivityEligibilityCheck
import com.mirofen.ui.ActivityFinalDisbursal
import com.mirofen.ui.ActivityLoanRejection
import com.mirofen.ui.ActivityLoanSelecter
import com.mirofen.ui.ActivityMarkForClosure
import com.mirofen.ui.ActivityRepayment
import com.mirofen.ui.ActivityTechnicalIssue
import com.mirofen.ui.ActivityVideoKyc
import com.mirofen.ui.ActivityVerifyBank
import com.mirofen.ui.ActivityVkycStatus
import com.mirofen.ui.ActivityWelcome
import com.mirofen.ui.LoanAggrementActivity
import com.mirofen.ui.LoanStepsActivity
import com.mirofen.ui.PermissionActivity
import com.mirofen.ui.WebViewActivity
import com.mirofen.utils.ModuleHandler.LifecycleAwareCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import app.aadhaar.AadhaarOtpFragment
import app.aadhaar.AadhaarOtpFragment2
import app.aadhaar.CaptchaFragment
import app.aadhaar.ConfirmAadharFragment
import app.aadhaar.PanVerificationFragment
import app.aadhaar.PanVerificationFragment2
import app.aadhaar.PersonalDetailsFragment
import app.aadhaar.SelfieFragment
import app.tasks2.RetryAction
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import app.network.ApiResult
import app.spans.ClickableItemSpan
import io.sentry.internal.debugmeta.c_2
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * A singleton whose only object-level state is the two public vars below; every routing call
 * receives its screen, loading object and callback as arguments.
 */
object CustomerStateRouter {
    /**
     * Entry point for fragment screens. It wraps the optional callback in a LifecycleAwareCallback
     * bound to the fragment's lifecycle, then acts on the result kind. A success is routed only
     * while the fragment is still added and its activity exists and is not destroyed; otherwise
     * nothing happens after onReset. authToken is passed on as routeCustomerState's messageTitle,
     * and pollDelayMs becomes its delay for a PROCESSING state.
     */
    fun handleResultForFragment(
        result: ApiResult<*>,
        authToken: String? = null,
        loadingDialog: c_2? = null,
        fragment: Fragment,
        callback: LifecycleCallback? = null,
        pollDelayMs: Long = 0L // Add delay parameter with a default value of 0
    ) {
        // After this point only the weak reference is read, so each branch calls get() again and
        // checks for null before touching the fragment.
        val fragmentRef = WeakReference(fragment)
        val fragmentLifecycle = fragment.lifecycle

        // Bind the callback to the fragment's lifecycle
        val lifecycleAwareCallback = LifecycleAwareCallback(callback, fragmentLifecycle)

        // Each branch first notifies the lifecycle-bound callback, then acts on the loading object
        // and the screen.
        when (result) {
            is LoadingState -> {
                lifecycleAwareCallback.onStart() // Notify start
                loadingDialog?.show()
            }

            is SuccessResult -> {
                lifecycleAwareCallback.onReset() // Notify success
                val safeFragment = fragmentRef.get()
                // isAdded becomes false once the fragment has been removed from its activity;
                // routing stops here in that case, so no screen or transaction is started from a
                // removed fragment.
                if (safeFragment != null && safeFragment.isAdded) {
                    val activity = safeFragment.activity
                    if (activity != null && !activity.isDestroyed) {
                        // A new weak reference to the host activity; routeCustomerState takes both
                        // references and resolves them again itself.
                        val activityRef = WeakReference(activity)
                        routeCustomerState(
                            result,
                            authToken,
                            loadingDialog,
                            activityRef,
                            fragmentRef,
                            lifecycleAwareCallback,
                            pollDelayMs
                        )
                    }
                }
            }

            is ErrorResult -> {
                lifecycleAwareCallback.onCancel() // Notify cancellation
                loadingDialog?.dismiss()
                val safeFragment = fragmentRef.get()
                // context is null while the fragment is detached, so the toast needs a non-null
                // context as well as isAdded.
                val context = safeFragment?.context
                if (safeFragment != null && context != null && safeFragment.isAdded) {
                    Toast.makeText(context, result.responseMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Activity counterpart of handleResultForFragment, with the same three branches. The success
     * path passes a null fragment reference, so routeCustomerState takes its activity-only paths,
     * for example opening LoanStepsActivity through openLoanSteps instead of replacing a fragment.
     */
    fun <T : FragmentActivity> handleResultForActivity(
        result: ApiResult<*>,
        authToken: String? = null,
        loadingDialog: c_2? = null,
        activity: T,
        callback: LifecycleCallback? = null,
        pollDelayMs: Long = 0L // Add delay parameter with a default value of 0
    ) {
        // Typed as FragmentActivity, whatever subtype T is, so it matches routeCustomerState's
        // parameter.
        val activityRef = WeakReference<FragmentActivity>(activity)
        val activityLifecycle = activity.lifecycle

        // Bind the callback to the activity's lifecycle
        val lifecycleAwareCallback = LifecycleAwareCallback(callback, activityLifecycle)

        when (result) {
            is LoadingState -> {
                lifecycleAwareCallback.onStart() // Notify start
                loadingDialog?.show()
            }

            is SuccessResult -> {
                lifecycleAwareCallback.onReset() // Notify success

                val safeActivity = activityRef.get()
                // This return ends the whole handler; the callback has already received onReset at
                // this point.
                if (safeActivity == null || safeActivity.isDestroyed) {
                    return
                }
                // Proceed with routing the state logic
                routeCustomerState(
                    result,
                    authToken,
                    loadingDialog,
                    activityRef,
                    null, // No fragmentRef for Activity
                    lifecycleAwareCallback,
                    pollDelayMs
                )
            }

            is ErrorResult -> {
                loadingDialog?.dismiss()
                lifecycleAwareCallback.onCancel() // Notify cancellation

                // The loading object is dismissed and the callback cancelled even when the
                // activity is gone; only the toast depends on this check.
                val safeActivity = activityRef.get()
                if (safeActivity == null || safeActivity.isDestroyed) {
                    return
                }
                Toast.makeText(safeActivity, result.responseMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Picks the next screen from a successful state response. Status ALLOWED routes first by state
     * (PROCESSING, WAITING_FOR_ERROR_RECOVERY, TERMINATED, WAITING_FOR_INPUT), then by module step
     * name. ATTR_SERVER_INTERRUPTED opens ActivityTechnicalIssue. Any other status, including
     * null, does nothing past the checks, and so does an ALLOWED state outside those four. Most
     * branches skip navigation when the current activity already is the target, so a repeated call
     * does not open the same screen again.
     */
    fun routeCustomerState(
        result: SuccessResult<*>,
        messageTitle: String?,
        loadingDialog: c_2?,
        activityRef: WeakReference<FragmentActivity>,
        fragmentRef: WeakReference<Fragment>?,
        lifecycleAwareCallback: LifecycleAwareCallback?,
        delayMillis: Long
    ) {

        val activity = activityRef.get() ?: return
        if (activity.isDestroyed) return
        val fragment = fragmentRef?.get()
        // The fragment check applies only when a reference was given and still resolves; a
        // reference whose get() returns null does not stop routing.
        if (fragment != null && !fragment.isAdded) return

        // Unchecked cast: a SuccessResult carrying any other payload type fails here with
        // ClassCastException.
        val customerState = result.data as CustomerStateResponse

        val moduleData = customerState.response?.data
        val dataModule = moduleData?.module
        val customerState_ = moduleData?.state
        // A missing module or name becomes "Unknown". That matches no step below, so under
        // WAITING_FOR_INPUT it ends in the unhandled-step toast.
        val dataModuleStepName = dataModule?.name ?: "Unknown"
        val atrWorkflowModuleStatus= moduleData?.atrWorkflowModuleStatus

        // && binds tighter than ||, so this reads as interrupted OR (allowed AND state not
        // PROCESSING). For example, ALLOWED with PROCESSING keeps the loading object open across
        // the delayed follow-up, while ALLOWED with WAITING_FOR_INPUT, or any interrupted
        // response, dismisses it.
        if (atrWorkflowModuleStatus  == "ATTR_SERVER_INTERRUPTED" || atrWorkflowModuleStatus == "ALLOWED" && moduleData?.state != ("PROCESSING")) {
            loadingDialog?.dismiss()
        }

        // Ensure callback is active before continuing
        if (lifecycleAwareCallback != null && !lifecycleAwareCallback.isActive()) {
            // This check comes after the dismissal above, so an inactive callback still gets the
            // loading object closed but no navigation. Only a non-null callback can stop routing;
            // calls from route pass null and always continue.
            return // Don't process further if the callback is not active
        }
        if (atrWorkflowModuleStatus == "ALLOWED" ) {
            // Defaults to DEFAULT when absent; the same value is used again by the create-customer
            // step.
            val customerJourneyType = moduleData?.customerJourneyType ?: "DEFAULT"
            val isEligibleToReapply = moduleData?.isEligibleToReapply
            // Runs on every ALLOWED response, before any state is examined, so expired and
            // terminated journeys pass the journey type to saveString too.
            c_2(activity, 8).saveString("customerJourneyType", customerJourneyType)
            // The expired workflow is checked before the state switch. Otherwise TERMINATED with
            // step WORK_FLOW_EXPIRED would fall into that branch's else and open the welcome or
            // rejection screen.
            if (customerState_ == "TERMINATED" && dataModuleStepName == "WORK_FLOW_EXPIRED") {
                loadingDialog?.dismiss()
                // show commits a fragment transaction, and committing after the activity has saved
                // its state throws IllegalStateException; the STARTED check limits the dialog to
                // the visible period and skips it otherwise.
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val expiredTitle = "Journey Expired"
                    val msg = "Your journey is expired, you can initiate a new journey"
                    // CallbackInvoker gets the callback, the caller's title and 0; the CLOSED case
                    // below passes 1 instead.
                    val onClick = CallbackInvoker(lifecycleAwareCallback, messageTitle, 0)
                    val dialog = MessageDialogFragment()
                    dialog.arguments = Bundle().apply {
                        putInt("attemptsLeft", 1)
                        putString("message", msg)
                        putString("messageTitle", expiredTitle)
                        putInt("currentAttempt", 1)
                    }
                    dialog.onRetryClick = onClick
                    dialog.show(activity.supportFragmentManager, "OtpSuccessDialog")
                }
                // Returns whether or not the dialog was shown, so an expired journey never reaches
                // the state switch.
                return
            }
            when (customerState_) {
                "PROCESSING" -> {
                    // No navigation happens now: initiatePostWaitProcessing schedules a coroutine
                    // with delayMillis, and the loading object stays open because of the dismissal
                    // rule above.
                    initiatePostWaitProcessing(messageTitle, activity, fragmentRef, lifecycleAwareCallback, delayMillis)
                }

                "WAITING_FOR_ERROR_RECOVERY" -> {

                    val safeActivity = activityRef.get() ?: return
                    // This branch also stops while the activity is finishing, a condition the
                    // other branches do not check.
                    if (safeActivity.isFinishing || safeActivity.isDestroyed) return
                    val msg = customerState.response?.data?.module?.error?.message

                    // Without a module error message there is nothing to show, and the branch ends
                    // without a dialog.
                    if (msg == null) return
                    if (safeActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        val messageTitle_ = safeActivity.getString(R.string.error)
                        // The retry handler is built with the step name as well as the title,
                        // unlike CallbackInvoker's numeric code.
                        val onClick = StateCallbackInvoker(lifecycleAwareCallback, messageTitle, dataModuleStepName)
                        val dialog = ErrorDialogFragment()
                        dialog.arguments = Bundle().apply {
                            putInt("attemptsLeft", 4)
                            putString("message", msg)
                            putString("messageTitle", messageTitle_)
                            putInt("currentAttempt", 1)
                        }
                        dialog.onRetryClick = onClick
                        dialog.show(safeActivity.supportFragmentManager, "OtpErrorDialog")
                    }

                }

                "TERMINATED" -> {
                    // The response-level responseMessage, not the module error, is what
                    // MARKED_FOR_CLOSURE passes to its screen.
                    val msg = customerState.responseMessage
                    val messageTitleText = messageTitle
                    val safeActivity = activityRef.get() ?: return
                    if (safeActivity.isDestroyed) return
                    // Within TERMINATED the step name picks the outcome; any name other than the
                    // three listed goes to the welcome or rejection screen.
                    when (dataModuleStepName) {
                        "CLOSED" -> {
                            val closemessageTitle = safeActivity.resources.getString(R.string.loan_closed)
                            val closemsg =  safeActivity.resources.getString(R.string.loan_closed_desc)
                            val onClick = CallbackInvoker(lifecycleAwareCallback, messageTitleText,1)
                            val dialog = MessageDialogFragment()
                            dialog.arguments = Bundle().apply {
                                putInt("attemptsLeft", 4)
                                putString("message", closemsg)
                                putString("messageTitle", closemessageTitle)
                                putInt("currentAttempt", 1)
                            }
                            dialog.onRetryClick = onClick
                            // Unlike the expired-journey dialog, this one is built before the
                            // STARTED check and is simply not shown when the activity is below
                            // STARTED.
                            if (safeActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                dialog.show(safeActivity.supportFragmentManager, "OtpSuccessDialog")
                            }
                        }

                        "ACTIVE" -> {
                            // ActivityFinalDisbursal moves on to ActivityAccountDisbursal; every
                            // other screen except ActivityRepayment opens ActivityRepayment, and
                            // ActivityRepayment itself is left as it is.
                            if (safeActivity is ActivityFinalDisbursal)  {
                                val intent = Intent(safeActivity, ActivityAccountDisbursal::class.java)
                                safeActivity.startActivity(intent)
                                lifecycleAwareCallback?.onFinish()
                            } else if (safeActivity !is ActivityRepayment)  {
                                val intent = Intent(safeActivity, ActivityRepayment::class.java)
                                safeActivity.startActivity(intent)
                                lifecycleAwareCallback?.onFinish()
                            }
                        }
                        "MARKED_FOR_CLOSURE" -> {
                            if (safeActivity !is ActivityMarkForClosure) {
                                val intent = Intent(safeActivity, ActivityMarkForClosure::class.java)
                                // The closure screen receives the response message under
                                // mark_for_closure_message; it may be null.
                                intent.putExtra("mark_for_closure_message", msg)
                                safeActivity.startActivity(intent)
                                lifecycleAwareCallback?.onFinish()
                            }
                        }
                        else-> {
                            // isEligibleToReapply is a nullable Boolean, so only an explicit true
                            // can lead to ActivityWelcome; null or false goes to the else-if and
                            // ActivityLoanRejection.
                            if (isEligibleToReapply == true && safeActivity !is ActivityWelcome) {
                                // Navigate to ActivityWelcome with isEligibleToReapply flag set to true
                                val intent = Intent(safeActivity, ActivityWelcome::class.java)
                                    .putExtra("isEligibleToReapply", true)
                                safeActivity.startActivity(intent)
                                lifecycleAwareCallback?.onFinish()
                            } else if (safeActivity !is ActivityLoanRejection) {
                                val intent = Intent(safeActivity, ActivityLoanRejection::class.java)
                                safeActivity.startActivity(intent)
                                lifecycleAwareCallback?.onFinish()
                            }
                        }
                    }

                }

                "WAITING_FOR_INPUT" -> {
                    val safeActivity = activityRef.get() ?: return
                    if (safeActivity.isDestroyed) return
                    // fragmentOrNull decides how the KYC steps navigate. Null means the caller is
                    // an activity, so LoanStepsActivity is opened at that step through
                    // openLoanSteps. A fragment means the next step is put into
                    // R.id.fragment_container of the fragment's parent manager, or requested from
                    // LoanStepsActivity through showStep.
                    val fragmentOrNull = fragmentRef?.get()

                    when (dataModuleStepName) {
                        "loan-offer-display" -> {
                            // When already on ActivityLoanSelecter there is no return here, but
                            // nothing follows the when, so the method simply ends.
                            if (safeActivity !is ActivityLoanSelecter) {
                                val intent = Intent(safeActivity, ActivityLoanSelecter::class.java)
                                // The module data travels to the offer screen as JSON text under
                                // the extra data.
                                val data = Gson().toJson(dataModule?.data)
                                if (data != null) {
                                    intent.putExtra("data", data)
                                }
                                safeActivity.startActivity(intent)
                                lifecycleAwareCallback?.onFinish()
                                return
                            }
                        }

                        "aadhaar-details-display" -> {
                            // Same shape as the following KYC steps: open LoanStepsActivity with a
                            // redirection name when there is no fragment, or replace the current
                            // fragment unless it already is the target type.
                            val kycDataJson = Gson().toJson(dataModule?.data)
                            if (fragmentOrNull == null) {
                                openLoanSteps(safeActivity, "aadhaar-details-display", kycDataJson)
                                lifecycleAwareCallback?.onFinish()
                                return
                            }
                            if (fragmentOrNull.isAdded && fragmentOrNull !is ConfirmAadharFragment) {
                                val bundle = Bundle().apply {
                                    putString("kyc_data", kycDataJson)
                                }
                                // replace swaps whatever sits in R.id.fragment_container, and
                                // addToBackStack(null) lets back return to the replaced fragment.
                                fragmentOrNull.parentFragmentManager.beginTransaction()
                                    .replace(R.id.fragment_container, ConfirmAadharFragment().apply { arguments = bundle })
                                    .addToBackStack(null)
                                    .commit()
                            }
                            return
                        }


                        "confirm-pan" -> {
                            val kycDataJson = Gson().toJson(dataModule?.data)
                            if (fragmentOrNull == null) {
                                openLoanSteps(safeActivity, "confirm-pan", kycDataJson)
                                lifecycleAwareCallback?.onFinish()
                                return
                            }
                            if (fragmentOrNull.isAdded && fragmentOrNull !is PanVerificationFragment2) {
                                val bundle = Bundle().apply {
                                    putString("kyc_data", kycDataJson)
                                    // Only this step adds redirect_from_fragment to the new
                                    // fragment's arguments.
                                    putString("redirect_from_fragment","fragment")
                                }
                                val panVerificationFragment = PanVerificationFragment2().apply {
                                    arguments = bundle
                                }
                                fragmentOrNull.parentFragmentManager.beginTransaction()
                                    .replace(R.id.fragment_container, panVerificationFragment)
                                    .addToBackStack(null)
                                    .commit()
                            }
                            return
                        }

                        "authenticate-okyc" -> {
                            if (fragmentOrNull == null) {
                                openLoanSteps(safeActivity, "authenticate-okyc", null)
                                lifecycleAwareCallback?.onFinish()
                                return
                            }
                            if (fragmentOrNull.isAdded && fragmentOrNull !is AadhaarOtpFragment2) {
                                fragmentOrNull.parentFragmentManager.beginTransaction()
                                    .replace(R.id.fragment_container, AadhaarOtpFragment2())
                                    .addToBackStack(null)
                                    .commit()
                            }
                            return
                        }

                        "digilocker-redirect" -> {
                            // digilocker-redirect and init-okyc both ask for step 2, with a
                            // different value and operation name; the fragment type checked is
                            // CaptchaFragment here and AadhaarOtpFragment there.
                            val redirectUrl = dataModule?.data?.redirectUrl
                            if (fragmentOrNull == null) {
                                openLoanSteps(safeActivity, "digilocker-redirect", redirectUrl)
                                lifecycleAwareCallback?.onFinish()
                                return
                            }
                            if (fragmentOrNull.isAdded && fragmentOrNull !is CaptchaFragment) {
                                (safeActivity as? LoanStepsActivity)?.showStep(2, redirectUrl, "digilocker-redirect")
                            }
                            return
                        }

                        "external-fund-transfer" -> {
                            if (safeActivity !is ActivityFinalDisbursal)  {
                                val intent = Intent(safeActivity, ActivityFinalDisbursal::class.java)
                                intent.putExtra("loan_status", "process")
                                safeActivity.startActivity(intent)
                                lifecycleAwareCallback?.onFinish()
                                return
                            }
                        }

                        "init-okyc" -> {
                            // For init-okyc the value passed on is the captcha image from the
                            // module data; it is read again below for the in-place case.
                            val refId = dataModule?.data?.captcha?.image
                            if (fragmentOrNull == null) {
                                openLoanSteps(safeActivity, "init-okyc", refId)
                                lifecycleAwareCallback?.onFinish()
                                return
                            }
                            if (fragmentOrNull.isAdded && fragmentOrNull !is AadhaarOtpFragment) {
                                val referenceId = dataModule?.data?.captcha?.image
                                (safeActivity as? LoanStepsActivity)?.showStep(2, referenceId, "init-okyc")
                            }
                            return
                        }

                        "personal-details" -> {
                            if (fragmentOrNull == null) {
                                openLoanSteps(safeActivity, "personal-details", null)
                                lifecycleAwareCallback?.onFinish()
                                return
                            }
                            if (fragmentOrNull.isAdded && fragmentOrNull !is PersonalDetailsFragment) {
                                // When coming from SelfieFragment, personal-details shows the
                                // verifying-details message with RetryAction(9, activity) as its
                                // retry handler instead of moving to step 4.
                                if (fragmentOrNull is SelfieFragment) {
                                    val messageTitleText = safeActivity.resources.getString(R.string.verifying_details)
                                    val msgprogressing = safeActivity.resources.getString(R.string.verifying_details_desc)
                                    val onClick = RetryAction(9, safeActivity)
                                    val dialog = MessageDialogFragment()
                                    dialog.arguments = Bundle().apply {
                                        putInt("attemptsLeft", 4)
                                        putString("message", msgprogressing)
                                        putString("messageTitle", messageTitleText)
                                        putInt("currentAttempt", 1)
                                    }
                                    dialog.onRetryClick = onClick
                                    if (safeActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                        dialog.show(safeActivity.supportFragmentManager, "OtpSuccessDialog")
                                    }
                                } else {
                                    (safeActivity as? LoanStepsActivity)?.showStep(4)
                                }
                            }
                            return
                        }

                        "selfie" -> {
                            if (fragmentOrNull == null) {
                                // The module's photo value is passed as the step data, and may be
                                // null; openLoanSteps then omits the data extra.
                                val selfieReloadUrl = dataModule?.data?.photo
                                openLoanSteps(safeActivity, "selfie", selfieReloadUrl)
                                lifecycleAwareCallback?.onFinish()
                                return
                            }
                            if (fragmentOrNull.isAdded && fragmentOrNull !is SelfieFragment) {
                                val selfieReloadUrl = dataModule?.data?.photo
                                (safeActivity as? LoanStepsActivity)?.showStep(3, selfieReloadUrl)
                            }
                            return
                        }

                        "external-ckyc-linkage" -> {
                           if (safeActivity !is ActivityCKYC)  {
                               val intent = Intent(safeActivity, ActivityCKYC::class.java)
                               safeActivity.startActivity(intent)
                               lifecycleAwareCallback?.onFinish()
                               return
                           }
                        }

                        "vkyc-redirect" -> {
                            val vkycUrl = dataModule?.data?.redirectUrl
                           // The redirect URL is passed under vkyc_url even when null; the check
                           // keeps ActivityVideoKyc from opening itself again.
                           if (safeActivity !is ActivityVideoKyc)  {
                               val intent = Intent(safeActivity, ActivityVideoKyc::class.java)
                               intent.putExtra("vkyc_url", vkycUrl)
                               safeActivity.startActivity(intent)
                               lifecycleAwareCallback?.onFinish()
                               return
                           }
                        }

                        "vkyc-waiting-gratification" -> {
                            if (safeActivity !is ActivityVkycStatus) {
                                safeActivity.startActivity(Intent(safeActivity, ActivityVkycStatus::class.java))
                                lifecycleAwareCallback?.onFinish()
                                return
                            }
                        }

                        "external-bre0" -> {
                            // On PermissionActivity this step calls submitLocation and stays; on
                            // any other screen it opens PermissionActivity and finishes the
                            // callback.
                            if (safeActivity is PermissionActivity) {
                                safeActivity.submitLocation()
                            } else {
                                safeActivity.startActivity(Intent(safeActivity, PermissionActivity::class.java))
                                lifecycleAwareCallback?.onFinish()
                            }
                            return
                        }

                        "fetch-pan" -> {
                            // fetch-pan reached from PermissionActivity moves on to
                            // ActivityEligibilityCheck; it is checked before the fragment cases,
                            // so that screen never opens LoanStepsActivity for this step.
                            if (safeActivity is PermissionActivity) {
                                safeActivity.startActivity(Intent(safeActivity, ActivityEligibilityCheck::class.java))
                                lifecycleAwareCallback?.onFinish()
                                return
                            }
                            if (fragmentOrNull == null) {
                                // The literal string invalid is the data passed to
                                // LoanStepsActivity for the activity-only case.
                                openLoanSteps(safeActivity, "fetch-pan", "invalid")
                                lifecycleAwareCallback?.onFinish()
                                return
                            }
                            if (fragmentOrNull.isAdded && fragmentOrNull !is PanVerificationFragment) {
                                val newFragment = PanVerificationFragment()
                                fragmentOrNull.parentFragmentManager.beginTransaction()
                                    .replace(R.id.fragment_container, newFragment)
                                    .addToBackStack(null)
                                    .commit()
                            }
                            return
                        }

                        "capture-bank-details" -> {
                            val bankAccounts = dataModule?.data?.bankAccounts
                            // Three outcomes. Non-empty accounts and a screen other than
                            // ActivityBankList store the accounts and open the list. Non-empty
                            // accounts on ActivityBankList, or null or empty accounts on
                            // ActivityBankAccountDetails, do nothing. Null or empty accounts
                            // elsewhere open ActivityBankAccountDetails. Example: two accounts
                            // returned while on ActivityBankAccountDetails open ActivityBankList.
                            if (!bankAccounts.isNullOrEmpty() || safeActivity is ActivityBankAccountDetails) {
                                if (!bankAccounts.isNullOrEmpty() && safeActivity !is ActivityBankList) {
                                    // Set before startActivity so the list screen finds the
                                    // accounts once it is created; nothing here clears the value.
                                    pendingBankAccounts = bankAccounts
                                    val intent = Intent(safeActivity, ActivityBankList::class.java)
                                    safeActivity.startActivity(intent)
                                    lifecycleAwareCallback?.onFinish()
                                    return
                                }
                            } else {
                                val intent = Intent(safeActivity, ActivityBankAccountDetails::class.java)
                                safeActivity.startActivity(intent)
                                lifecycleAwareCallback?.onFinish()
                                return
                            }
                        }

                        "documents-upload" -> {
                            val data = Gson().toJson(dataModule?.data)
                            // From ActivityBankAccountDetails, the bank name, account number and
                            // IFSC are read from its form fields, trimmed, and sent with the data
                            // to ActivityAccountVerified. Any other screen except
                            // LoanAggrementActivity opens LoanAggrementActivity with only the
                            // data.
                            if (safeActivity is ActivityBankAccountDetails) {
                               val intent = Intent(safeActivity, ActivityAccountVerified::class.java)
                                if (data != null) {
                                    intent.putExtra("data", data)
                                    intent.putExtra("bank_name", safeActivity.binding.bankNameInput.text.toString().trim())
                                    intent.putExtra("account_number", safeActivity.binding.accountNumberInput.text.toString().trim())
                                    intent.putExtra("ifsc", safeActivity.binding.ifscInput.text.toString().trim())

                                }
                                safeActivity.startActivity(intent)
                                lifecycleAwareCallback?.onFinish()
                            } else  if (safeActivity !is LoanAggrementActivity)  {
                                val intent = Intent(safeActivity, LoanAggrementActivity::class.java)
                                intent.putExtra("data", data)
                                safeActivity.startActivity(intent)
                                lifecycleAwareCallback?.onFinish()
                            }
                            return
                        }

                        "create-customer" -> {
                            // customerJourneyType here is the value read above, already defaulted
                            // to DEFAULT.
                            if (safeActivity !is ActivityWelcome)  {
                                val intent = Intent(safeActivity, ActivityWelcome::class.java)
                                .putExtra("customerJourneyType", customerJourneyType)
                                safeActivity.startActivity(intent)
                                lifecycleAwareCallback?.onFinish()
                            }
                            return
                        }

                        else -> {
                            // Any unlisted step, including the Unknown fallback, ends with a short
                            // toast that names it.
                            Toast.makeText(safeActivity, "Unhandled Step: $dataModuleStepName", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                }
            }

        } else if (atrWorkflowModuleStatus == "ATTR_SERVER_INTERRUPTED") {
            // An interrupted status opens ActivityTechnicalIssue whatever the state or step; the
            // loading object was already dismissed above.
            activity.startActivity(Intent(activity, ActivityTechnicalIssue::class.java))
            lifecycleAwareCallback?.onFinish()
        }
    }


    /**
     * Opens LoanStepsActivity with the step name under redirection and, only when non-null, the
     * step's value under data. It leaves the callback to the caller, and every caller in
     * routeCustomerState calls onFinish right after.
     */
    fun openLoanSteps(activity: FragmentActivity, operation: String, data: String?) {
        if (activity.isDestroyed) return
        val intent = Intent(activity, LoanStepsActivity::class.java).apply {
            putExtra("redirection", operation)
            if (data != null) {
                putExtra("data", data)
            }
        }
        activity.startActivity(intent)
    }

    /**
     * Schedules the follow-up for a PROCESSING state on the lifecycleScope of the fragment if
     * still referenced, or else of the activity, so the coroutine is cancelled when that owner is
     * destroyed. The launched block is a LifecycleInvokeCoroutine given the delay, a weak
     * reference to the owner, the title and a ResultEmitContinuation wrapping the callback.
     */
    private fun initiatePostWaitProcessing(
        messagetitle: String?,
        activity: FragmentActivity,
        fragmentRef: WeakReference<Fragment>?,
        lifecycleAwareCallback: LifecycleAwareCallback?,
        delay: Long,
    ) {
        // The fragment's lifecycle is preferred over the activity's when present
        val fragment = fragmentRef?.get() ?: activity

        // lifecycleScope dispatches on the main thread, so the block starts on the UI thread.
        fragment.lifecycleScope.launch(
            block = LifecycleInvokeCoroutine(
                delay,
                WeakReference(fragment),
                messagetitle,
                ResultEmitContinuation(lifecycleAwareCallback, null),
                null
            )
        )
    }

    /**
     * Routes a customer state the screen already holds, as a successful state call would. The
     * four flags are accepted as the permission screen passes them and do not change the route.
     */
    fun route(
        activity: FragmentActivity,
        response: CustomerStateResponse,
        first: Boolean,
        second: Boolean,
        third: Boolean,
        fourth: Boolean
    ) {
        // Wraps the response in a new SuccessResult and routes it with no title, loading object,
        // fragment or callback, and zero delay. With a null callback the isActive check never
        // stops routing, and every onFinish call is skipped.
        routeCustomerState(
            SuccessResult(response),
            null,
            null,
            WeakReference(activity),
            null,
            null,
            0L
        )
    }

    /** Opens a terms or policy link in the app's web view screen. */
    fun openWebViewOat(activity: FragmentActivity, url: String, fragmentManager: FragmentManager, tag: String) {
        // Nothing starts for a destroyed activity; otherwise the URL travels under web_url.
        if (activity.isDestroyed) return
        activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra("web_url", url))
    }

    /**
     * Moves on from the bank list by a next-state name: adding an account (AA_FETCH) opens
     * ActivityVerifyBank, which leads to the bank form; other names have no screen here and are
     * shown as unhandled, as the router does.
     */
    fun performAction(ctx: FragmentActivity, state: String, finishCurrent: Boolean) {
        if (ctx.isDestroyed) return
        when (state) {
            "AA_FETCH" -> {
                ctx.startActivity(Intent(ctx, ActivityVerifyBank::class.java))
                // finish() after startActivity takes the current screen off the back stack, so
                // back from ActivityVerifyBank does not return to it.
                if (finishCurrent) ctx.finish()
            }
            else -> Toast.makeText(ctx, "Unhandled Step: $state", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Nullable holder for a FirebaseAnalytics instance; it stays null until a caller assigns it.
     */
    var analytics: FirebaseAnalytics? = null

    // Bank accounts handed over to ActivityBankList
    var pendingBankAccounts: List<BankDetails>? = null

    /**
     * Styles each listed item's text inside fullText with an underline, the item's color and a
     * ClickableItemSpan, then puts the result on the TextView. Items whose text is not found are
     * skipped.
     */
    fun setClickableSpans(
        textView: TextView,
        fullText: String,
        clickableItems: List<com.mirofen.utils.ClickableItem>
    ) {
        val spannableString = SpannableString(fullText)

        // indexOf finds only the first occurrence, so a phrase that appears twice is styled once.
        // For example, "Terms" in "Read Terms and Privacy" gives start 5 and end 10.
        clickableItems.forEach { clickableItem ->
            val start = fullText.indexOf(clickableItem.text)
            // -1 means the item's text does not occur; an empty item text gives start 0 and a
            // zero-length span.
            if (start != -1) {
                val end = start + clickableItem.text.length

                // Apply underline
                spannableString.setSpan(
                    UnderlineSpan(),
                    start,
                    end,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Apply custom color from the item
                spannableString.setSpan(
                    ForegroundColorSpan(clickableItem.color),
                    start,
                    end,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Apply clickable span
                val clickableSpan = ClickableItemSpan(clickableItem)
                // All three spans share the same range and are EXCLUSIVE_EXCLUSIVE, so text
                // inserted at either edge later does not take on the styling.
                spannableString.setSpan(
                    clickableSpan,
                    start,
                    end,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        textView.text = spannableString
        // LinkMovementMethod routes touches on the text to the clickable spans in it; without it,
        // taps on the items have no effect.
        textView.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        // A highlight color of 0 is fully transparent, so pressing an item leaves no tinted
        // background.
        textView.highlightColor = 0 // Disable the highlight color to remove grey background
    }
}
