/*
 * Shows the details of one loan statement. onCreate lays the screen out edge to edge and pads the
 * root view by the system bar insets. It then reads the statement item and the contact-us URL from
 * the launching intent and reads a token. It asks the view model to load the loan details and
 * registers two observers on the result.
 */
package com.mirofen.ui

import J2.LoanStatementDetailsBinding
import io.sentry.internal.debugmeta.c_2

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer

import com.mirofen.R
import app.collections.LambdaDispatcher
import app.loan.LiveDataFunctionAdapter
import com.mirofen.viewmodel.LoanStatementDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoanStatementDetailsActivity : Hilt_LoanStatementDetailsActivity() {

    /**
     * viewModels() keeps one view model for this activity across configuration changes.
     */
    private val viewModel: LoanStatementDetailsViewModel by viewModels()
    lateinit var loadingDialog: c_2
    lateinit var binding: LoanStatementDetailsBinding
    var authToken: String? = null
    /**
     * getStringExtra returns null for a missing key, so this stays null if the extra is absent.
     */
    var contactUsUrl: String? = null
    /** The web page of the loan's statement (ClickHandler kind 10); no screen passes one yet. */
    var statementUrl: String? = null

    companion object{
        const val INITIAL_FLAG = 0
    }
    /**
     * Takes a View so a layout onClick attribute can call it.
     */
    fun onClickBack(view: View){
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // False gives light status bar icons, suited to a dark background.
        windowInsetsController.isAppearanceLightStatusBars = false


        // The binding must be set as content before findViewById can find linearLayout.
        binding = LoanStatementDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.linearLayout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // If the status bar is 24 px tall, the top padding becomes 24 px.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        val statementData = intent.getStringExtra("statement_item")
        try {
            contactUsUrl = intent.getStringExtra("contact_us_url")
        }
        catch (e: Exception){
            contactUsUrl = ""
        }
        loadingDialog = c_2(this, 7)
        // auth token stored under the "xcc-auth" key
        authToken = c_2(this, 8).getString("xcc-auth")
        // The observers are registered after the request is made. LiveData delivers its latest
        // value once the activity starts, so an early result is not lost.
        viewModel.getLoanDetails(authToken,statementData)
        viewModel.loanDetailsResponse.observe(this, Observer { steps ->
            Log.d("LoanDetails : ",steps.toString())
        })
        // The details observer (LambdaDispatcher kind 5) fills the fields and the links.
        viewModel.loanDetailsResponse.observe(this, LiveDataFunctionAdapter(LambdaDispatcher(5, this)))

    }
}
