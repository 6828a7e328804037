/*
 * Shows a legal screen whose terms and privacy cards open URLs passed in the starting intent, and
 * whose close button ends the screen; onCreate reads both URLs once into fields that the click
 * listeners read.
 */
package com.mirofen.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.mirofen.R
import com.mirofen.databinding.ActivityLegalBinding

class ActivityLegal : SecureBaseActivity() {

    companion object {
        const val NO_RESULT = 0
    }

    private lateinit var binding: ActivityLegalBinding

    private var privacyPolicyUrl: String? = null
    private var tncUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // False asks for light status bar icons over the content, which enableEdgeToEdge lets run
        // beneath the bar.
        controller.isAppearanceLightStatusBars = false
        binding = ActivityLegalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so nothing sits under the status or navigation
        // bars; returning the insets lets child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // An absent extra leaves the field null, and that null reaches Utils.openUrlInChrome on a
        // click.
        privacyPolicyUrl = intent.getStringExtra("privacy_policy_url")
        tncUrl = intent.getStringExtra("tnc_url")

        binding.tncCard.card.setOnClickListener {
            Utils.openUrlInChrome(this@ActivityLegal, tncUrl)
        }


        binding.privacyCard.card.setOnClickListener {
            Utils.openUrlInChrome(this@ActivityLegal, privacyPolicyUrl)
        }


        binding.policyCard.card.setOnClickListener {
        }

        binding.supportCard.card.setOnClickListener {
        }


        binding.closeButton.setOnClickListener {

            // A fade-out exit with no enter animation is used only when tncUrl matches the
            // text_consent_content string; overridePendingTransition must follow finish directly
            // to take effect.
            if (tncUrl == this.resources.getString(R.string.text_consent_content)) {
                finish()
                overridePendingTransition(0, android.R.anim.fade_out)
            } else {
                finish()
            }

        }

    }
}
