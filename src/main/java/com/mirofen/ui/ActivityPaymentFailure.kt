/*
 * Shows the payment failure screen. It inflates the layout, checks five required child views in
 * order, binds the back button and message view, and shows the "error_Message" extra as the
 * message. A tap on the back button runs the same path as system back, which only finishes this
 * activity and so returns to whatever is below it in the stack.
 */
package com.mirofen.ui

import com.mirofen.R
import C5.ViewFinder
import G6.PaymentFailureBinding
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class ActivityPaymentFailure : Hilt_ActivityPaymentFailure () {
    private lateinit var binding: PaymentFailureBinding

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Look up the required views; a missing one fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_payment_failure, null, false)
        // missingId tracks the view currently being checked, so the exception names exactly the
        // first one that was not found.
        var missingId = R.id.btnBack
        val backButton = ViewFinder.findChildViewById<Button>(view, R.id.btnBack)
        if (backButton != null) {
            missingId = R.id.failureContent
            if (ViewFinder.findChildViewById<LinearLayout>(view, R.id.failureContent) != null) {
                missingId = R.id.failureIcon
                if (ViewFinder.findChildViewById<ImageView>(view, R.id.failureIcon) != null) {
                    missingId = R.id.tvMessage
                    val messageView = ViewFinder.findChildViewById<TextView>(view, R.id.tvMessage)
                    if (messageView != null) {
                        missingId = R.id.tvFailureTitle
                        if (ViewFinder.findChildViewById<TextView>(view, R.id.tvFailureTitle) != null) {
                            // Assumes the layout root is a ConstraintLayout; another root type
                            // throws ClassCastException.
                            val layout = view as ConstraintLayout
                            binding = PaymentFailureBinding(layout, backButton, messageView)
                            setContentView(layout)

                            (binding.tvMessage as TextView).text = intent.getStringExtra("error_Message")

                            (binding.btnBack as Button).setOnClickListener {
                                // onBackPressed is deprecated on newer platform and AndroidX
                                // levels, so the warning is suppressed for this direct call.
                                @Suppress("DEPRECATION")
                                onBackPressed()
                            }
                            return
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
