/*
 * Builds the mark-for-closure screen. It inflates the layout and checks each required child view
 * in a fixed order, and only once every view is found does it create the binding, set the content
 * view, read the stored auth token and create the loading helper. The message passed by the
 * launching intent is put on screen. Three view-model LiveData streams are each routed to
 * MarkForClosureResultHandler with its own selector. redirectToContinue relies on binding,
 * loadingDialog and authToken, which are set only on that successful path in onCreate, so it must
 * not run before onCreate completes.
 */
package com.mirofen.ui

import C5.ViewFinder
import app.loan.MultiplexedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.loan.MarkForClosureResultHandler
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.mirofen.R
import com.mirofen.viewmodel.MarkForClosureViewModel
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import io.sentry.internal.debugmeta.c_2
import z1.ViewInsetsSupport

/**
 * The generated Hilt base class is what lets the viewModels delegate below supply an injected
 * MarkForClosureViewModel.
 */
class ActivityMarkForClosure : Hilt_ActivityMarkForClosure() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Assigned only after every required view has been found in onCreate; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: c_2
    var authToken: String? = null
    var timeoutMillis = 3000L
    var message: String? = null
    lateinit var  binding: c_2
    val viewModel by viewModels<MarkForClosureViewModel>()
    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity closes this activity and every activity below it in the same task, so
        // back leaves the flow instead of returning to the previous screen.
        finishAffinity()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Look up the required views; a missing one fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_mark_for_closure, null, false)
        // missingId always holds the ID of the view being checked, so a failed lookup reports
        // exactly that view; for example, if iconImage is absent, missingId was set to
        // R.id.iconImage just before the check.
        var missingId = R.id.backButton
        if (ViewFinder.findChildViewById<ImageButton>(view, R.id.backButton) != null) {
            missingId = R.id.continueButton
            val redirectButton = ViewFinder.findChildViewById<MaterialButton>(view, R.id.continueButton)
            if (redirectButton != null) {
                missingId = R.id.iconImage
                if (ViewFinder.findChildViewById<ImageView>(view, R.id.iconImage) != null) {
                    missingId = R.id.loanCard
                    if (ViewFinder.findChildViewById<MaterialCardView>(view, R.id.loanCard) != null) {
                        missingId = R.id.lottieView
                        if (ViewFinder.findChildViewById<LottieAnimationView>(view, R.id.lottieView) != null) {
                            // Assumes the layout root is a ConstraintLayout; any other root type
                            // throws ClassCastException here.
                            val layout = view as ConstraintLayout
                            missingId = R.id.topView
                            if (ViewFinder.findChildViewById<View>(view, R.id.topView) != null) {
                                missingId = R.id.txtTitle
                                if (ViewFinder.findChildViewById<TextView>(view, R.id.txtTitle) != null) {
                                    missingId = R.id.txtMessage
                                    val messageView = ViewFinder.findChildViewById<TextView>(view, R.id.txtMessage)
                                    if (messageView != null) {
                                        missingId = R.id.txtNote
                                        if (ViewFinder.findChildViewById<TextView>(view, R.id.txtNote) != null) {
                                            binding = c_2(layout, redirectButton, messageView, 9)

                                            setContentView(layout)
                                            // Read under the key "xcc-auth"; the value may be null
                                            // and is passed on unchanged to the view model.
                                            authToken = c_2(this, 8).getString("xcc-auth")
                                            loadingDialog = c_2(this, 7)

                                            // The insets kinds of app.security.InsetsListener pad by the system bars as
                                            // MultiplexedCallback does; the screen passes its kind as the tag.
                                            ViewInsetsSupport.setInsetsListener(
                                                findViewById(R.id.materialBottomView),
                                                MultiplexedCallback(24)
                                            )

                                            try {
                                                // getStringExtra returns null when the extra is
                                                // absent, which leaves the text view empty; message
                                                // falls back to loan_paid_message only if this block
                                                // throws.
                                                message = intent.getStringExtra("mark_for_closure_message")
                                                (binding.Z as TextView).text = message
                                            } catch (e: Exception) {
                                                message = resources.getString(R.string.loan_paid_message)
                                            }

                                            // Each stream gets a fresh handler with a distinct
                                            // selector (0, 1 or 2); observing with this activity
                                            // as owner delivers updates only while it is started
                                            // and stops them once it is destroyed.
                                            viewModel.updateErrorMessageResponse.observe(this){
                                                MarkForClosureResultHandler(this, 0).invoke(it)
                                            }
                                            viewModel.updateCustomerWorkFlowResponse.observe(this){
                                                MarkForClosureResultHandler(this, 1).invoke(it)
                                            }
                                            viewModel.getCustomerRepaymentResponse.observe(this){
                                                MarkForClosureResultHandler(this, 2).invoke(it)
                                            }
                                            // Returning here skips the throw below, which is
                                            // reached only when some lookup returned null.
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Disabling the button and showing the loading helper before the request keeps repeated taps
     * from sending more repayment-detail requests while one is pending.
     */
    fun redirectToContinue(view: View) {
        (binding.Y as MaterialButton).isEnabled = false
        loadingDialog.show()
        viewModel.getLoanRepaymentDetails(authToken)
    }
}
