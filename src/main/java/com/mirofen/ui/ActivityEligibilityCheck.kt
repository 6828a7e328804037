/*
 * Shows an eligibility check screen whose only wired action is the continue button. Its clickable,
 * focusable and enabled flags are forced on, and it is then given a ClickHandler with code 7.
 * Padding follows the top and bottom system bar insets.
 */
package com.mirofen.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.button.MaterialButton
import app.listeners.ClickHandler
import com.mirofen.R
import com.mirofen.databinding.ActivityEligibilityCheckBinding

class ActivityEligibilityCheck :  SecureBaseActivity() {
    lateinit var binding: ActivityEligibilityCheckBinding
    companion object {
        /**
         * Serves as the zero left and right padding in the insets listener.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }
        binding= ActivityEligibilityCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainContent)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the vertical bar insets are applied; setPadding also clears any horizontal
            // padding from the layout.
            v.setPadding(DEFAULT_FLAG, systemBars.top, DEFAULT_FLAG, systemBars.bottom)
            insets
        }

        // The cast throws ClassCastException at startup if the layout's btnContinue is not a
        // MaterialButton.
        val btnContinue = binding.btnContinue as MaterialButton

        // Ensure the button is clickable and enabled
        btnContinue.apply {
            // Setting these in code overrides whatever the layout declared, so the button starts
            // tappable and focusable regardless of its XML.
            isClickable = true
            isFocusable = true
            isEnabled = true
        }

        (binding.btnContinue as MaterialButton).setOnClickListener(ClickHandler(7, this))
    }

}
