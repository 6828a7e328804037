/*
 * Shows the DigiLocker status screen. onCreate inflates and checks the layout, reads an auth
 * token, and subscribes three callbacks to the view model's state, error-message and status-update
 * LiveData. onClickTryAgain sends that token back to the view model only when the device has a
 * validated internet connection, and it disables the retry button first. The view model is created
 * on the first getViewModel call. The loading dialog built at the end of onCreate is dismissed in
 * onDestroy.
 */
package com.mirofen.ui

import com.mirofen.R
import C5.ViewBindings
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.mirofen.databinding.ActivityDigilockerStatusBinding
import app.aadhaar.FunctionObserverAdapter
import app.loan.DigilockerStatusCallback
import app.loan.ViewModelProviderSupplier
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
    lateinit var binding: ActivityDigilockerStatusBinding
    lateinit var loadingDialog: c_2
    var authToken: String? = null

    /**
     * Lazy view model holder. The three suppliers provide the ViewModelStore, the
     * ViewModelProvider.Factory and the CreationExtras, as their casts show. The view model is
     * created only when getViewModel first reads value, and the same instance is returned after
     * that.
     */
    private val viewModelDelegate =
        ViewModelLazy(DigilockerStatusViewmodel::class, { ViewModelProviderSupplier(this, 1)() as ViewModelStore }, { ViewModelProviderSupplier(this, 0)() as ViewModelProvider.Factory }, { ViewModelProviderSupplier(this, 2)() as CreationExtras })
    fun getViewModel (): DigilockerStatusViewmodel = viewModelDelegate.value

    var POLL_INTERVAL = 3000L

    override fun onBackPressed() {
        super.onBackPressed()
        // Calls finishAffinity after the default handling, so back closes this activity together
        // with the ones beneath it in the task instead of returning to the previous screen.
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

        // The device counts as online only when there is an active network whose capabilities
        // report both internet access and validation. A network that is connected but not yet
        // validated shows the snackbar instead.
        val isConnected =
            network != null &&
                    capabilities != null &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        if(!isConnected){
            val message = resources.getString(R.string.no_internet_connection)
            Snackbar.make(
                binding.root,
                message,
                Snackbar.LENGTH_SHORT
            ).show()

            return
        }
        (binding.btnTryAgain as Button).isEnabled = false
        // authToken is whatever onCreate read under the xcc-auth key and may be null. It is passed
        // on unchanged.
        getViewModel().updateDigilockerStatus(authToken)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the required views by id; a missing one fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_digilocker_status, null, false)
        // missingId is moved to each id just before that id is looked up. When a lookup fails,
        // missingId therefore names the first missing view, and the later ids are never checked.
        var missingId = R.id.btnTryAgain
        val button = ViewBindings.findChildViewById(view, R.id.btnTryAgain) as Button?
        if (button != null) {
            missingId = R.id.digilockerContent
            if ((ViewBindings.findChildViewById(view, R.id.digilockerContent) as LinearLayout?) != null) {
                missingId = R.id.imgHeader
                if ((ViewBindings.findChildViewById(view, R.id.imgHeader) as ImageView?) != null) {
                    missingId = R.id.imgStatus
                    if ((ViewBindings.findChildViewById(view, R.id.imgStatus) as ImageView?) != null) {
                        missingId = R.id.textMessage
                        if ((ViewBindings.findChildViewById(view, R.id.textMessage) as TextView?) != null) {
                            missingId = R.id.textTitle
                            if ((ViewBindings.findChildViewById(view, R.id.textTitle) as TextView?) != null) {
                                val layout = view as ConstraintLayout
                                binding = ActivityDigilockerStatusBinding.bind(layout)
                                setContentView(layout)

                                // Stored in a field so onClickTryAgain can send it with every
                                // retry.
                                authToken = c_2( this, 8 ).getString( "xcc-auth" )

                                // The three observers share DigilockerStatusCallback but get
                                // indexes 0, 1 and 2 (DEFAULT_VALUE plus an offset), one per
                                // LiveData. They are bound to this activity's lifecycle, so they
                                // stop receiving values once it is destroyed.
                                getViewModel().getStateResponse.observe(this,
                                    FunctionObserverAdapter(21, DigilockerStatusCallback(this, DEFAULT_VALUE))
                                )

                                getViewModel().updateErrorMessageResponse.observe(this,
                                    FunctionObserverAdapter(21, DigilockerStatusCallback(this, DEFAULT_VALUE  + 1))
                                )

                                getViewModel().updateDigilockerStatusResponse.observe(this,
                                    FunctionObserverAdapter(21, DigilockerStatusCallback(this, DEFAULT_VALUE.plus( 2 )))
                                )

                                this.loadingDialog = c_2(this, 7)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. The resource name comes from
        // missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Depends on onCreate having assigned loadingDialog, because reading an unassigned
        // lateinit field throws.
        loadingDialog.dismiss()
    }

}
