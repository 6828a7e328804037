/*
 * Loads the bank details for the session's auth token and shows them in a RecyclerView. onCreate
 * sets up the edge-to-edge insets, the loading dialog and an adapter that starts with an empty
 * list. It then asks the view model for the details and passes each getBankAccountsResponse value
 * to a LambdaDispatcher.
 */
package com.mirofen.ui

import app.ui.adapters.MultiTypeAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirofen.R
import com.mirofen.databinding.BankAccountsBinding
import com.mirofen.viewmodel.BankAccountsViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.internal.debugmeta.LoadingDialog
import io.sentry.internal.debugmeta.SessionManager
import app.network.ApiResult
import app.collections.LambdaDispatcher

@AndroidEntryPoint
class BankAccountsActivity : Hilt_BankAccountsActivity() {
    /**
     * Closes only this screen, unlike the welcome screen, which closes its whole task.
     */
    fun onClickBack(view: View) {
        finish()
    }

    lateinit var binding : BankAccountsBinding
    private val viewModel by viewModels<BankAccountsViewModel>()
    lateinit var adapter : MultiTypeAdapter
    lateinit var loadingDialog: LoadingDialog
    private var authToken : String ? = null

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = false
        binding = BankAccountsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The token read here is the only argument to getBankDetails.
        authToken = SessionManager(this).getString("xcc-auth")
        loadingDialog = LoadingDialog(this)
        // The adapter starts with an empty list, so the list shows nothing until a reply arrives.
        adapter = MultiTypeAdapter(emptyList<Any>(), 2)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Asking for the data before observing works, because LiveData hands its latest value to
        // an observer once the activity is started.
        viewModel.getBankDetails(authToken)
        // The cast to ApiResult<*> throws a ClassCastException if the LiveData emits any other
        // type.
        viewModel.getBankAccountsResponse.observe(this, fun(result: Any) {
            // The bank-accounts observer (LambdaDispatcher kind 4) fills the card and the list from
            // the reply; the customer-state router cannot read a bank-accounts reply.
            LambdaDispatcher(4, this).invoke(result as ApiResult<*>)
        })
}

    companion object {
        const val NO_FLAGS = 0
    }
}
