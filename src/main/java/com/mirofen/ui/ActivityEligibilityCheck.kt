package com.mirofen.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.button.MaterialButton
import app.listeners.ClickHandler
import app.wrapper.TypedWrapper

/**
 * Eligibility screen with a single continue button whose click is passed to ClickHandler.
 */
class ActivityEligibilityCheck :  SecureBaseActivity() {
    lateinit var binding: TypedWrapper
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }
        binding= TypedWrapper.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the top and bottom insets are applied. DEFAULT_FLAG sets the left and right padding
        // to zero.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainContent)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(DEFAULT_FLAG, systemBars.top, DEFAULT_FLAG, systemBars.bottom)
            insets
        }

        val btnContinue = binding.target as MaterialButton

        // Ensure the button is clickable and enabled
        btnContinue.apply {
            isClickable = true
            isFocusable = true
            isEnabled = true
        }

        (binding.target as MaterialButton).setOnClickListener(ClickHandler(7, this))
    }

}
