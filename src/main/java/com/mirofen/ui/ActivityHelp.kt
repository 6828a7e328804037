/*
 * Shows a help screen with two cards that open the FAQ and contact-us URLs taken from the starting
 * intent, and a close button; onCreate reads both URLs once into fields that the click listeners
 * use later.
 */
package com.mirofen.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.mirofen.R
import com.mirofen.databinding.ActivityHelpBinding

class ActivityHelp : SecureBaseActivity() {

    companion object {
        const val NO_RESULT = 0
    }

    private lateinit var binding: ActivityHelpBinding

    private var faqUrl: String? = null
    private var contactUsUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so edge-to-edge content is not drawn under the
        // status or navigation bars; the insets are returned so children still get them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // A missing extra leaves its field null, and that null is passed on to
        // Utils.openUrlInChrome.
        faqUrl = intent.getStringExtra("faq_url")
        contactUsUrl = intent.getStringExtra("contact_us_url")

        binding.firstCard.card.setOnClickListener {
            Utils.openUrlInChrome(this@ActivityHelp, faqUrl)
        }


        binding.secondCard.card.setOnClickListener {
            Utils.openUrlInChrome(this@ActivityHelp, contactUsUrl)
        }


        binding.closeButton.setOnClickListener {

            // Only when faqUrl equals the text_consent_content string does the exit fade out with
            // no enter animation; overridePendingTransition has to come right after finish to
            // apply.
            if (faqUrl == this.resources.getString(R.string.text_consent_content)) {
                finish()
                overridePendingTransition(0, android.R.anim.fade_out)
            } else {
                finish()
            }

        }

    }

}
