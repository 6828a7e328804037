/*
 * Shows the payment success screen. It checks eight required child views in order, then binds the
 * amount, home button, date and order-id views, reads the stored auth token and creates the
 * loading helper. Two view-model streams go to PaymentSuccessResultHandler with selectors 1 and 0.
 * The amount, transaction id and reformatted payment date come from intent extras. onClickHome
 * disables the home button and asks the view model for state using the token. Back restarts the
 * app at SplashActivity and clears the current task.
 */
package com.mirofen.ui

import com.mirofen.R
import C5.ViewFinder
import R2.PaymentSuccessBinding
import app.loan.PaymentSuccessResultHandler
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.mirofen.viewmodel.PaymentSuccessViewModel
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import io.sentry.internal.debugmeta.c_2
import java.text.SimpleDateFormat
import java.util.Locale

class ActivityPaymentSuccess : Hilt_ActivityPaymentSuccess () {
    lateinit var binding: PaymentSuccessBinding
    var timeoutMillis = 3000L
    var authToken: String? = null
    lateinit var loadingDialog: c_2
    val viewModel by viewModels<PaymentSuccessViewModel>()
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, SplashActivity::class.java)
        startActivity(intent)
        // SplashActivity is started before finishAffinity closes this and the earlier activities
        // in the task, so the user lands on the splash screen rather than on a previous payment
        // step.
        finishAffinity()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Look up the required views; a missing one fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_payment_success, null, false)
        // missingId always names the view being checked, so the final exception reports the first
        // missing one.
        var missingId = R.id.tvAmount
        val amountText = ViewFinder.findChildViewById<TextView>(view, R.id.tvAmount)
        if (amountText != null) {
            missingId = R.id.btnHome
            val homeButton = ViewFinder.findChildViewById<MaterialButton>(view, R.id.btnHome)
            if (homeButton != null) {
                missingId = R.id.lottieSuccess
                if (ViewFinder.findChildViewById<LottieAnimationView>(view, R.id.lottieSuccess) != null) {
                    missingId = R.id.tvDateTime
                    val dateTimeText = ViewFinder.findChildViewById<TextView>(view, R.id.tvDateTime)
                    if (dateTimeText != null) {
                        missingId = R.id.tvDateTimeLabel
                        if (ViewFinder.findChildViewById<TextView>(view, R.id.tvDateTimeLabel) != null) {
                            missingId = R.id.receiptFrame
                            if (ViewFinder.findChildViewById<FrameLayout>(view, R.id.receiptFrame) != null) {
                                missingId = R.id.tvOrderId
                                val orderIdText = ViewFinder.findChildViewById<TextView>(view, R.id.tvOrderId)
                                if (orderIdText != null) {
                                    missingId = R.id.tvOrderIdLabel
                                    if (ViewFinder.findChildViewById<TextView>(view, R.id.tvOrderIdLabel) != null) {
                                        // Assumes the layout root is a ConstraintLayout; another
                                        // root type throws ClassCastException.
                                        val layout = view as ConstraintLayout
                                        binding = PaymentSuccessBinding(layout, amountText, homeButton, dateTimeText, orderIdText)
                                        setContentView(layout)
                                        authToken = c_2(this, 8).getString("xcc-auth")
                                        loadingDialog = c_2(this, 7)

                                        viewModel.updateErrorMessageResponse.observe(this) {
                                            PaymentSuccessResultHandler(this, 1)(it)
                                        }
                                        viewModel.getStateResponse.observe(this) {
                                            PaymentSuccessResultHandler(this, 0)(it)
                                        }

                                        binding.tvAmount.text = "\u20B9"+intent.getStringExtra("amount")



                                        val transactionId = intent.getStringExtra("easepayid")
                                        binding.tvOrderId.text = transactionId

                                        val paymentDateTime = intent.getStringExtra("time")
                                        // Format the date in 'dd-MM-yyyy' format
                                        val formattedDate = paymentDateTime?.let {
                                            val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                            val targetFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                                            val date = originalFormat.parse(it)
                                            targetFormat.format(date!!)
                                        }
                                        // A missing "time" extra leaves formattedDate null, and
                                        // setting null text shows an empty view.
                                        binding.tvDateTime.text = formattedDate
                                        return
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
    fun onClickHome(view: View){
        // Disabling the button stops repeated state requests until something enables it again.
        binding.btnHome.isEnabled = false
        viewModel.getState(authToken)

    }

}
