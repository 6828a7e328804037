/*
 * Shows a communication preferences screen with message and email switches, each handing its
 * changes to CommunicationSwitchListener with index 0 or 1. A back action closes the screen, and
 * padding follows the top and bottom system bar insets.
 */
package com.mirofen.ui

import android.os.Bundle
import android.view.View
import android.widget.Switch
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.loan.CommunicationSwitchListener
import com.mirofen.R
import layouts.CommunicationBinding

class ActivityCommunicationPreferences :  SecureBaseActivity() {
    lateinit var binding: CommunicationBinding
    companion object {
        /**
         * Used as the zero left and right padding in the insets listener.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }
        binding= CommunicationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainContent)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // setPadding replaces all four values, so only the top and bottom bar insets apply and
            // any horizontal padding from the layout is cleared.
            v.setPadding(DEFAULT_FLAG, systemBars.top, DEFAULT_FLAG, systemBars.bottom)
            insets
        }
        (binding.messageSwitch as Switch).setOnCheckedChangeListener(CommunicationSwitchListener(this, 0))

        (binding.emailSwitch as Switch).setOnCheckedChangeListener(CommunicationSwitchListener(this, 1))
    }

    /**
     * Closes this screen; the View parameter gives it the signature Android requires for a layout
     * onClick attribute.
     */
    fun onClickBack(view: View){
       finish()
    }
}
