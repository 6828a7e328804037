/*
 * Offers two options, UPI and bank details, and marks the tapped one as selected. The redirect
 * button always opens ActivityBankAccountDetails, whichever option is selected.
 */
package com.mirofen.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mirofen.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActivityVerifyBank: Hilt_ActivityVerifyBank(){
    private lateinit var radioUPI:ConstraintLayout
    private lateinit var radioBankDetails:ConstraintLayout
    companion object {
        const val INITIAL_STATE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.screen_verify_bank_account)
        radioUPI=findViewById(R.id.radioUpi)
        radioBankDetails=findViewById(R.id.radioBankDetails)
        listOf(radioUPI,radioBankDetails).forEach {
            // Each click sets isSelected on the tapped option only.
            it.setOnClickListener { clicked ->
                clicked.isSelected = true
            }
        }

    }
    fun redirectToBankVerification(view:View){
        this.startActivity(Intent(this,ActivityBankAccountDetails::class.java))
        // finish removes this screen from the back stack, so going back from the details screen
        // does not return here.
        finish()
    }
}
