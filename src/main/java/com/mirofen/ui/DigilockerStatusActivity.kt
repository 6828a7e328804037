package com.mirofen.ui

import C5.ViewBindings
import H2.ViewModelLazy
import J2.LoanActionCallback
import snackbar.SnackbarHelper
import app.aadhaar.FunctionObserverAdapter
import W2.DigilockerStatusCallback
import W2.ViewModelProviderSupplier
import com.mirofen.viewmodel.DigilockerStatusViewmodel
import io.sentry.internal.debugmeta.c_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar

class DigilockerStatusActivity : Hilt_DigilockerStatusActivity() {
    lateinit var binding: LoanActionCallback
    lateinit var loadingDialog: c_2
    var authToken: String? = null

    private val viewModelDelegate =
        ViewModelLazy(DigilockerStatusViewmodel::class, ViewModelProviderSupplier(this, 1), ViewModelProviderSupplier(this, 0), ViewModelProviderSupplier(this, 2))
    fun getViewModel (): DigilockerStatusViewmodel = viewModelDelegate.value

    var POLL_INTERVAL = 3000L

    /**
     * Going back also closes every activity in this task, so the user never returns to an earlier
     * onboarding screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    fun onClickTryAgain (view : View){
        val connectivityManager = getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        val network = connectivityManager.activeNetwork
        val capabilities = network?.let {
            connectivityManager.getNetworkCapabilities(it)
        }

        // Counted as online only when the active network reports both internet and validated
        // capabilities; a captive portal or a network without internet access shows the snackbar
        // instead.
        val isConnected =
            network != null &&
                    capabilities != null &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        if(!isConnected){
            val message = resources.getString(2131952166)
            SnackbarHelper.make(
                binding.rootView as ConstraintLayout,
                message,
                Snackbar.LENGTH_SHORT
            ).show()

            return
        }
        (binding.actionView as Button).isEnabled = false
        // The token may be null when nothing is stored under "xcc-auth"; it is passed on
        // unchanged.
        getViewModel().updateDigilockerStatus(authToken)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the required views by id; a missing one fails with its resource name
        val view = layoutInflater.inflate(2131558435, null, false)
        // missingId always holds the id being looked up, so the exception below names the first
        // view that was not found.
        var missingId = 2131361949
        val button = ViewBindings.findChildViewById(view, 2131361949) as Button?
        if (button != null) {
            missingId = 2131362042
            if ((ViewBindings.findChildViewById(view, 2131362042) as LinearLayout?) != null) {
                missingId = 2131362220
                if ((ViewBindings.findChildViewById(view, 2131362220) as ImageView?) != null) {
                    missingId = 2131362225
                    if ((ViewBindings.findChildViewById(view, 2131362225) as ImageView?) != null) {
                        missingId = 2131362727
                        if ((ViewBindings.findChildViewById(view, 2131362727) as TextView?) != null) {
                            missingId = 2131362728
                            if ((ViewBindings.findChildViewById(view, 2131362728) as TextView?) != null) {
                                val layout = view as ConstraintLayout
                                // Only the root layout and the first button go into the binding;
                                // the other views are only checked for presence.
                                binding = LoanActionCallback(layout, button, 9, false)
                                setContentView(layout)

                                authToken = c_2( this, 8 ).A( "xcc-auth" )

                                // The three observers share one callback type, told apart by the
                                // index 0, 1 and 2.
                                getViewModel().getStateResponse.observe(this,
                                    FunctionObserverAdapter(21, DigilockerStatusCallback(this, DEFAULT_VALUE))
                                )

                                getViewModel().updateErrorMessageResponse.observe(this,
                                    FunctionObserverAdapter(21, DigilockerStatusCallback(this, DEFAULT_VALUE  + 1))
                                )

                                getViewModel().updateDigilockerStatusResponse.observe(this,
                                    FunctionObserverAdapter(21, DigilockerStatusCallback(this, DEFAULT_VALUE.plus( 2 )))
                                )

                                // The loading dialog is created last, so onDestroy would fail on
                                // the uninitialised property if onCreate threw before reaching
                                // here.
                                this.loadingDialog = c_2(this, 7)
                                return
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the loading dialog with the activity so it does not outlive its window.
        loadingDialog.D()
    }

}
