/*
 * Shows the bank name, masked account number and IFSC received as intent extras. Continue forwards
 * only the data extra to the agreement screen and closes this one. The back button and back press
 * both finish the activity.
 */
package com.mirofen.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.mirofen.R
import com.mirofen.databinding.PaymentSuccessBinding
import com.mirofen.utils.FormatUtils

class ActivityAccountVerified : SecureBaseActivity() {

    companion object {
        const val stable = 0
    }

    private var data:String?=null
    private var bankName:String?=null
    private var accountNumber:String?=null
    private var ifsc:String?=null
    private lateinit var binding: PaymentSuccessBinding

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    fun onClickBack(view:View){
        finish()
    }
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.getInsetsController(window,window.decorView).isAppearanceLightStatusBars = false
        binding = PaymentSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            insets
        }
        // A missing extra leaves its field null, and a TextView given null text shows nothing.
        data = intent.getStringExtra("data")
        bankName = intent.getStringExtra("bank_name")
        accountNumber = intent.getStringExtra("account_number")
        ifsc = intent.getStringExtra("ifsc")
        binding.ifscText.text = ifsc
        binding.accountNumberText.text = FormatUtils.maskAccountNumber(accountNumber)
        binding.bankNameText.text = bankName
    }

    fun redirectToContinue(view:View){
        // Disabled at once, so repeated taps cannot open the agreement screen more than once.
        binding.button.isEnabled = false
        val intent = Intent(this, LoanAggrementActivity::class.java)
        // The data extra is attached only when one was received. Otherwise the agreement screen
        // gets no data extra at all.
        data?.let {
            intent.putExtra("data",it)
        }
        startActivity(intent)
        // Finishing here means back from the agreement screen skips this confirmation.
        finish()
    }
}
