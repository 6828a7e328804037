/*
 * Shows a loan rejection screen whose two exits, the back key and onClickReject, both call
 * finishAffinity, so leaving it closes the stacked screens of its affinity too.
 */
package com.mirofen.ui

import components.SecurityLevel
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.mirofen.R
import com.mirofen.databinding.ActivityLoanRejectionBinding
import com.mirofen.viewmodel.LoanRejectionViewModel
import io.sentry.internal.debugmeta.c_2

class ActivityLoanRejection : Hilt_ActivityLoanRejection() {

    companion object {
        const val NO_RESULT = 0
    }

    private val viewModel: LoanRejectionViewModel by viewModels()
    private var xccAuth: String? = null

    /**
     * finishAffinity also finishes the activities below this one in the task that share its
     * affinity, so back does not return to them.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    /**
     * Replaces the base class's security level for this screen with NEGLIGIBLE.
     */
    override fun getSecurityLevel(): SecurityLevel {
        return SecurityLevel.NEGLIGIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        val binding = ActivityLoanRejectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Read under the key "xcc-auth"; whatever getString returns is stored as is in the
        // nullable field.
        xccAuth = c_2(this, 8).getString("xcc-auth")
    }

    /**
     * The View parameter fits the signature Android requires of a method named by android:onClick
     * in a layout.
     */
    fun onClickReject(view: View) {
        finishAffinity()
    }

}
