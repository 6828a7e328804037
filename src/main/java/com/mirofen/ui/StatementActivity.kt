/*
 * Shows the loan statement as a paged list. onCreate turns on edge-to-edge drawing, reads the
 * stored token and the contact URL extra, and attaches LoanAdapter and a PagingScrollListener to
 * the RecyclerView. It then requests page 1 of the loan history and observes the response.
 * Responses go to StatementResponseCallback with index 0, and the adapter gets the same callback
 * class with index 1. The paging fields are public, so the listener and callbacks that receive
 * this activity can reach them.
 */
package com.mirofen.ui

import app.ui.adapters.LoanAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirofen.R
import com.mirofen.models.LoanHistoryRequest
import com.mirofen.viewmodel.LoanHistoryViewModel
import app.loan.LiveDataFunctionAdapter
import app.loan.MultiplexedCallback
import app.loan.PagingScrollListener
import app.loan.StatementResponseCallback
import dagger.hilt.android.AndroidEntryPoint
import databinding.StatementBinding
import io.sentry.internal.debugmeta.c_2
import z1.ViewInsetsSupport

@AndroidEntryPoint
class StatementActivity : Hilt_StatementActivity() {

    lateinit var binding: StatementBinding
    lateinit var adapter: LoanAdapter
    var isLoading = false
    var hasMorePages = false
    var pageNumber = 1
    /**
     * Fixed at 50 rows per request; the initial call sends pageNumber 1 with this size.
     */
    val pageSize = 50
    var authToken: String? = null
    var contactUrl: String? = null
    val viewModel: LoanHistoryViewModel by viewModels()
    lateinit var loadingDialog: c_2

    fun onClickBack(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        enableEdgeToEdge()

        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // False gives light status-bar icons, suited to a dark header drawn behind the bar.
        controller.isAppearanceLightStatusBars = false


        binding = StatementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With edge-to-edge on, content runs under the system bars, so insets are routed to the
        // upper_view header.
        ViewInsetsSupport.setInsetsListener(findViewById(R.id.upper_view), MultiplexedCallback(9))

        loadingDialog = c_2(this, 7)
        authToken = c_2(this, 8).getString("xcc-auth")
        // getStringExtra returns null when the extra is absent; the empty string is used only if
        // reading throws.
        contactUrl = try {
            intent.getStringExtra("contact_us_url")
        } catch (e: Exception) {
            ""
        }

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        adapter = LoanAdapter(StatementResponseCallback(this, 1))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(
            PagingScrollListener(layoutManager, this),
        )


        // initial load
        viewModel.getLoanHistory(
            authToken,
            LoanHistoryRequest(pageNumber, pageSize)
        )

        // Observed after the request is issued. LiveData hands the latest value to an active
        // observer, so an early response is not lost.
        viewModel.loanHistoryResponse.observe(
            this,
            LiveDataFunctionAdapter(StatementResponseCallback(this, 0)),
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
