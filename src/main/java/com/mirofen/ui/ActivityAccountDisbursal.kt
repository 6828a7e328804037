/*
 * Screen that reports a loan disbursal. On every resume it shows a loading dialog and asks the
 * view model for account details, using the token stored under xcc-auth. The result comes back
 * through the loanDisbursalResponse observer, which also hides the dialog. The try-again handler
 * moves on to the repayment screen only when the device has a validated internet connection. Back
 * presses do nothing here.
 */
package com.mirofen.ui

import app.aadhaar.FunctionObserverAdapter
import app.collections.LambdaDispatcher
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.mirofen.R
import com.mirofen.databinding.ActivityAccountDisbursalBinding
import com.mirofen.utils.FormatUtils
import com.mirofen.utils.LoadingDialog
import com.mirofen.utils.SharedPre
import com.mirofen.viewmodel.AccountDisburalViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActivityAccountDisbursal : Hilt_ActivityAccountDisbursal() {

    companion object {
        const val stable = 0
    }

    lateinit var binding:ActivityAccountDisbursalBinding
    private var authToken:String?=null
    private val viewModel:AccountDisburalViewModel by viewModels()
    lateinit var loadingDialog: LoadingDialog
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // False makes the status bar icons light, so they stay readable on a dark background under
        // the edge-to-edge layout.
        WindowCompat.getInsetsController(window,window.decorView).isAppearanceLightStatusBars = false
        binding = ActivityAccountDisbursalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Returning the insets unchanged and adding no padding lets the content draw behind the
        // system bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            insets
        }
        // Read once in onCreate and reused by every onResume fetch.
        authToken = SharedPre(this).getString("xcc-auth")
        loadingDialog = LoadingDialog(this)
        // The view model posts ApiResult values; LambdaDispatcher (kind 3) shows the disbursed
        // amount, the account it went to and the first repayment date, and hides the dialog.
        viewModel.loanDisbursalResponse.observe(this, FunctionObserverAdapter(22, LambdaDispatcher(3, this)))
        // An enabled callback takes over the back press, so the system never finishes this
        // activity on back.
        onBackPressedDispatcher.addCallback(this,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Back press is ignored on this screen.
            }

        })
    }

    fun onClickTryAgain(view: View){
        val connectivityManager  =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork and getNetworkCapabilities need API 23 or higher.
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

        // Both capabilities are required. A network that claims internet but has not passed
        // validation, such as one behind a sign-in portal, counts as offline.
        val isConnected = network != null && capabilities != null &&
                (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))

        if (!isConnected){
            val msg = this@ActivityAccountDisbursal.resources.getString(R.string.invalid_internet_connection)
            Snackbar.make(binding.root,msg,Snackbar.LENGTH_SHORT).show()
            return
        }
        // Disabled before navigating, so a second tap cannot start the repayment screen twice.
        binding.button.isEnabled = false
        startActivity(Intent(this,ActivityRepayment::class.java))
        // Closes this activity and those below it in the task, so back from the repayment screen
        // cannot return to the disbursal flow.
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the activity's window.
        loadingDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The dialog is shown before each fetch and stays up until the observer handles the
        // result. Coming back to the screen therefore always reloads the details.
        loadingDialog  .show()
        viewModel.getAccountDetails(authToken.toString())
    }
}
