package com.mirofen.ui

import app.ui.adapters.BankAccountAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirofen.R
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.viewmodel.BankListViewModel
import com.google.android.material.snackbar.Snackbar
import io.sentry.internal.debugmeta.LoadingDialog
import snackbar.SnackbarHelper
import viewbinding.ResultCallback

/**
 * Lists pending bank accounts. It can proceed with them or route to adding a new one, and it
 * follows server states the same way ActivityBankAccountDetails does.
 */
class ActivityBankList : Hilt_ActivityBankList() {

    val viewModel: BankListViewModel by viewModels()
    private lateinit var binding: ResultCallback
    /**
     * Read once when the activity is constructed. onResume reads
     * CustomerStateRouter.pendingBankAccounts again and rebuilds the adapter.
     */
    private val banks = CustomerStateRouter.pendingBankAccounts
    private var adapter: BankAccountAdapter?= null

    private var authToken: String? = null
    private lateinit var loadingDialog: LoadingDialog
    private var pollDelayMs = 3_000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false

        binding = ResultCallback.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        loadingDialog = LoadingDialog(this, 7)

        authToken = LoadingDialog(this, 8).A("xcc-auth")
        LoadingDialog(this, 8).A("google_advertising_id")

        observeViewModel()

        // A null list leaves the RecyclerView with no adapter until onResume finds one.
        adapter = banks?.let { BankAccountAdapter(it) }
        binding.bankRecyclerView.adapter =  adapter
        binding.bankRecyclerView.layoutManager = LinearLayoutManager(this)


        // If there is no token, nothing is sent, and the button stays disabled because only the
        // response observer re-enables it.
        binding.proceedButton.setOnClickListener {
                authToken?.let { token ->
                    viewModel.initiatePanny(token)
                }
                binding.proceedButton.isEnabled = false
        }

        // Add new bank
        binding.addBankText.setOnClickListener {
            // Disabled so repeated taps cannot start several navigations. It is re-enabled in
            // onResume and when the AA_FETCH state arrives.
            binding.addBankText.isEnabled = false
            CustomerStateRouter.performAction(
                ctx = this,
                state = "AA_FETCH",
                finishCurrent = true
            )
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.D()
    }

    private fun observeViewModel() {

        // Observe state
        viewModel.getStateResponse.observe(
            this,
            { nextState ->
                if (nextState != null) {
                    val current = nextState ?: return@observe

                    when (current) {

                        "AA_FETCH" -> {
                            binding.addBankText.isEnabled = true
                            CustomerStateRouter.performAction(
                                ctx = this,
                                state = nextState,
                                finishCurrent = true
                            )

                        }
                        "ADD_BANK" -> {
                            // This screen is not finished here, unlike the other states, so it
                            // stays below ActivityBankAccountDetails in the stack.
                            val intent = Intent(this, ActivityBankAccountDetails::class.java)
                            startActivity(intent)

                        }
                        "KYC_EKYC_ACCEPTANCE" -> {
                            // navigate to Activity Kyc
                            CustomerStateRouter.performAction(
                                ctx = this,
                                state = nextState,
                                finishCurrent = true
                            )
                        }
                        "AUTO_PAY" -> {
                            CustomerStateRouter.performAction(
                                ctx = this,
                                state = nextState,
                                finishCurrent = true
                            )
                        }
                        "ONBOARDED" -> {
                            CustomerStateRouter.performAction(
                                ctx = this,
                                state = nextState,
                                finishCurrent = true
                            )
                        }
                        "BANK_ACCOUNT_LINKING_AA_FI_CONSENT_REQUESTED" -> {
                            CustomerStateRouter.performAction(
                                ctx = this,
                                state = nextState,
                                finishCurrent = true
                            )
                        }
                        else -> {
                        }


                    }
                }
            }

        )

        // Observe error message
        viewModel.updateErrorMessageResponse.observe(
            this,
            { errorResponse ->
                errorResponse?.let {
                    binding.root.let { view ->
                        SnackbarHelper.f(
                            view,
                            errorResponse.errorMessage,
                            Snackbar.LENGTH_SHORT
                        ).g()
                    }
                }
            }
        )

        // Observe pannydrop initiation
        viewModel.initiatePannydropResponse.observe(
            this,
            {
                // Re-enabled before the null check, so a failed request still lets the user retry.
                binding.proceedButton.isEnabled = true

                loadingDialog.D()
                if (it != null) {
                    val redirectionUrl = it.redirectionUrl
                    val intent = Intent(this, RedirectionWebViewActivity::class.java)
                    intent.putExtra("START_PAGE", redirectionUrl)
                    startActivity(intent)
                    // Finished so that back from the web view does not come back to this list.
                    finish()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()

        binding.addBankText.isEnabled = true
        // The shared pending list may have changed while this screen was hidden. A null value
        // keeps the current adapter.
        val b = CustomerStateRouter.pendingBankAccounts
        b?.let {
            adapter = BankAccountAdapter(it)
            binding.bankRecyclerView.adapter = adapter
        }
    }


}
