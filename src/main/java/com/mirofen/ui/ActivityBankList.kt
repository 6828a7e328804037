/*
 * Lists the pending bank accounts held in CustomerStateRouter.pendingBankAccounts so the user can
 * pick one or go on to add another. The list is read when the activity is constructed and read
 * again in every onResume, where a fresh BankAccountAdapter replaces the old one, so accounts that
 * changed while another screen was on top show up. The proceed button hands the selection to
 * BankListClickListener, and state, error and pannydrop responses from BankListViewModel come back
 * through observers backed by BankListResultHandler instances.
 */
package com.mirofen.ui

import app.aadhaar.FunctionObserverAdapter
import app.loan.BankListClickListener
import app.loan.BankListResultHandler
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
import viewbinding.ResultCallback

class ActivityBankList : Hilt_ActivityBankList() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    val viewModel: BankListViewModel by viewModels()
    lateinit var binding: ResultCallback
    /**
     * Captured once at construction and may be null; onResume reads the shared list again instead
     * of relying on this copy.
     */
    private val banks = CustomerStateRouter.pendingBankAccounts
    /**
     * Replaced with a new instance in onResume rather than updated in place.
     */
    var adapter: BankAccountAdapter?= null

    var authToken: String? = null
    lateinit var loadingDialog: LoadingDialog
    var pollDelayMs = 3_000L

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

        // Assigned early in onCreate because onDestroy dismisses it without a check.
        loadingDialog = LoadingDialog(this, 7)

        // Same token lookup as the account details screen; it may be null.
        authToken = LoadingDialog(this, 8).getString("xcc-auth")
        LoadingDialog(this, 8).getString("google_advertising_id")

        observeViewModel()

        // Null when banks is null, which leaves the RecyclerView without an adapter until onResume
        // finds a list.
        adapter = banks?.let { BankAccountAdapter(it) }
        binding.bankRecyclerView.adapter =  adapter
        binding.bankRecyclerView.layoutManager = LinearLayoutManager(this)


        // The selected account is sent as the one to use (BankListClickListener); with no
        // selection a toast asks for one.
        binding.proceedButton.setOnClickListener(BankListClickListener(this, 0))

        // Add new bank
        binding.addBankText.setOnClickListener {
            // Disabled at once so repeated taps do not ask for AA_FETCH routing twice; onResume
            // enables it again when the user comes back.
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
        loadingDialog.dismiss()
    }

    private fun observeViewModel() {

        // The view model posts ApiResult values (state responses); BankListResultHandler routes
        // them through CustomerStateRouter.
        // Observe state
        viewModel.getStateResponse.observe(this, FunctionObserverAdapter(22, BankListResultHandler(this, 1)))

        // Observe error message
        viewModel.updateErrorMessageResponse.observe(this, FunctionObserverAdapter(22, BankListResultHandler(this, 0)))

        // Observe pannydrop initiation: the chosen account leads on to the agreement.
        viewModel.initiatePannydropResponse.observe(this, FunctionObserverAdapter(22, BankListResultHandler(this, 2)))
    }

    override fun onResume() {
        super.onResume()

        binding.addBankText.isEnabled = true
        // onResume also runs right after onCreate, so on first display the adapter is built twice;
        // when the list is null, the previous adapter stays in place.
        val b = CustomerStateRouter.pendingBankAccounts
        b?.let {
            adapter = BankAccountAdapter(it)
            binding.bankRecyclerView.adapter = adapter
        }
    }


}
