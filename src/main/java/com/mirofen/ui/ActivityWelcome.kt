package com.mirofen.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.mirofen.R
import com.mirofen.databinding.ActivityWelcomeBinding
import com.mirofen.models.UpdateLocationUpdateRequest
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.viewmodel.WelcomeViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.crypto.tink.internal.LocationHelper
import dagger.hilt.android.AndroidEntryPoint
import dialogs.UpdateAppFragment
import io.sentry.internal.debugmeta.LoadingDialog
import io.sentry.internal.debugmeta.SessionManager
import app.network.ApiResult

@AndroidEntryPoint
class ActivityWelcome : Hilt_ActivityWelcome() {

    private lateinit var locationHelper: LocationHelper
    private var latitude: Double? = null
    private var longitude: Double? = null

    // Delay handed to the state router before it navigates on
    private var navigationDelay = 3000L

    private val permissionRequestCode = 101
    private val requiredPermissions = arrayListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION
        // Add more permissions here if needed
    )
    private var permissionIndex = 0

    private val handler = Handler(Looper.getMainLooper())
    private var isLoading = false

    /**
     * Fires 30 seconds after startLocationLookup unless stopLocationLookup removes it first; it
     * ends the lookup, so the loading dialog is hidden and the button is enabled again.
     */
    private val timeoutRunnable = Runnable {
        stopLocationLookup()
        Toast.makeText(this, "Location timeout. Try again.", Toast.LENGTH_SHORT).show()
    }

    fun onClickBack(view: View) {
        finishAffinity()
    }

    /**
     * finishAffinity closes every activity in this task, not just this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }


    fun onClickProfileIcon(view: View) {
        startActivity(Intent(this, ActivityProfile::class.java))

    }

    private lateinit var binding: ActivityWelcomeBinding
    private lateinit var loadingDialog: LoadingDialog
    private var authToken: String? = null
    private var customerJourneyType: String? = null
    private var isEligibleToReapply: Boolean? = null


    private val viewModel: WelcomeViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val sessionManager = SessionManager(this)
        val loanAmount = sessionManager.getSectionString("APPLY_NOW", "LOAN_AMOUNT")
        val nbfcName = sessionManager.getSectionString("APPLY_NOW", "NBFC_NAME")

        nbfcName?.let {
            binding.nbfcNameText.text = it // Set the final value to the TextView
        }
        // A missing amount is shown as the text "null" after the rupee sign.
        binding.amountText.text = "\u20b9 $loanAmount"
        authToken = SessionManager(this).getString("xcc-auth")
        SessionManager(this).getString("google_advertising_id")

        try {
            // If the lookup throws, the type falls back to empty, so the repeat icon stays hidden.
            customerJourneyType = SessionManager(this).getString("customerJourneyType")

        } catch (e: Exception) {
            customerJourneyType = ""
        }
        try {
            isEligibleToReapply = intent.getBooleanExtra("isEligibleToReapply", false)

        } catch (e: Exception) {
            isEligibleToReapply = false
        }


        // Shows the dialog only when the intent extra is true. A missing extra reads as false.
        if (isEligibleToReapply == true) {
            val alertDialog = UpdateAppFragment { _ ->}
            alertDialog.show(supportFragmentManager, "UpdateAppFragment")


        }
        if (customerJourneyType == "REPEAT_CUSTOMER_JOURNEY") {
            binding.repeatIcon.visibility = View.VISIBLE
        } else {
            binding.repeatIcon.visibility = View.GONE
        }
        // The callback only stores the coordinates; submitLocation reads them later. Both stay
        // null until the first fix arrives.
        locationHelper = LocationHelper(this, this) { lat, lng ->
            latitude = lat
            longitude = lng
        }

        loadingDialog = LoadingDialog(this)
        // The state result leads to a workflow update with the returned custId and requestId. The
        // workflow response is observed below.
        viewModel.getStateResponse.observe(this, fun(results: ApiResult) {
            CustomerStateRouter.handleResultForActivity(
                results,
                "welcome",
                loadingDialog,
                this,
                { apiData ->
                    viewModel.updateCustomerWorkFlow(authToken, apiData.custId, apiData.requestId)
                },
                navigationDelay
            )
        })
        // The workflow result is routed by state. A location fetch re-enters the workflow update
        // through fetchLocation, and a create state starts a location lookup.
        viewModel.updateCustomerWorkFlowResponse.observe(this, fun(result: ApiResult) {
            CustomerStateRouter.handleResultForActivity(
                result,
                "workflow",
                loadingDialog,
                this,
                { apiData ->
                    CustomerStateRouter.getCurrentState(
                        apiData?.state,
                        "workflow",
                        this,
                        fetchLocation = { successResult, successState ->
                            fetchLocation(successResult, successState, loadingDialog, viewModel)
                        },
                        uiUpdate = { state, screen -> loadingDialog.hide() },
                        createState = { state, screen ->
                            startLocationLookup()

                        }
                    )
                },
                navigationDelay
            )
        })
        // The state from createCustomerState runs through the same routing as the workflow
        // response. A missing currentState is passed as an empty string.
        viewModel.createCustomerStateResponse.observe(this, fun(result: ApiResult) {
            CustomerStateRouter.handleResultSuccess(
                result,
                "createState",
                this,
                { apiData ->
                    CustomerStateRouter.getCurrentState(
                        apiData?.currentState?:"",
                        "createState",
                        this,
                        fetchLocation = { successResult, successState ->
                            fetchLocation(successResult, successState, loadingDialog, viewModel)
                        },
                        uiUpdate = { state, screen -> loadingDialog.hide() },
                        createState = { state, screen ->
                            startLocationLookup()

                        }
                    )

                    }
            )
        })
        viewModel.updateErrorMessageResponse.observe(this, fun(result : ApiResult) {
            CustomerStateRouter.handleResultError(
                result,
                "error",
                this, null
            )
        })

        binding.continueButton.setOnClickListener {
            // isAvailable has three states. null leads to the permission flow, false asks to turn
            // on GPS, and true starts the lookup directly.
            when (locationHelper.isAvailable()) {
                null -> {
                    checkAppPermission()
                }
                false -> {
                    locationHelper.promptEnableGps()
                }
                true -> {
                    startLocationLookup()
                }

            }
        }
        val slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up_and_fade_in)
        binding.animatedLayout.startAnimation(slideUp)
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionRequestCode -> {
                // An interrupted request can return empty arrays; this check skips those so that
                // index 0 is never read from them.
                if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
                    when {
                        grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                            // Moves to the next permission only on a grant. A denial leaves the
                            // index unchanged, so Retry asks for the same permission again.
                            permissionIndex++
                            requestNextPermission()
                        }

                        // Reached on a denial when the system will no longer show a rationale. The
                        // only route left is the app's settings page, so the dialog offers that
                        // instead of another request.
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]) -> {
                            MaterialAlertDialogBuilder(this).apply {
                                setTitle("Permissions Required")
                                setMessage("You have denied a permission permanently. Please allow it from settings.")
                                setPositiveButton("Go to Settings") { _, _ ->
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                        data = "package:$packageName".toUri()
                                    }
                                    startActivity(intent)
                                }
                                setNegativeButton("Cancel", null)
                                setCancelable(false)
                            }.create().show()
                        }

                        else -> {
                            MaterialAlertDialogBuilder(this).apply {
                                setTitle(getString(R.string.permission_denied_title))
                                setMessage(getString(R.string.permission_denied_message))
                                setPositiveButton("Retry") { _, _ ->
                                    requestNextPermission()
                                }
                                setNegativeButton("Cancel") { _, _ ->
                                    finishAffinity()
                                }
                                setCancelable(false)
                            }.create().show()
                        }
                    }
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Restarts a lookup that was running when the activity left the foreground, for example
        // after returning from the GPS or settings screens, so that a fresh timeout is posted.
        if (isLoading && locationHelper.isAvailable()) {
            stopLocationLookup()
            startLocationLookup()
        }
    }
    /**
     * loadingDialog is assigned in onCreate, so this hide relies on onCreate having reached that
     * point.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopLocationLookup()
        loadingDialog.hide()
    }
    private fun fetchLocation(result: ApiResult, screen: String, loadingDialog: LoadingDialog, viewModel: WelcomeViewModel) {
        CustomerStateRouter.handleResultForActivity(
            result,
            screen,
            loadingDialog,
            this,
            { apiData -> viewModel.updateCustomerWorkFlow(authToken, apiData.custId, apiData.requestId) },
            navigationDelay
        )
    }

    private fun checkAppPermission() {
        permissionIndex = 0
        requestNextPermission()
    }

    /**
     * Walks requiredPermissions in order, asking for one at a time. A permission already granted
     * is skipped by recursion. When the list is done, the battery optimisation exemption is
     * requested if needed, and then the lookup starts.
     */
    private fun requestNextPermission() {
        if (permissionIndex < requiredPermissions.size) {
            val permission = requiredPermissions[permissionIndex]
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(permission), permissionRequestCode)
            } else {
                permissionIndex++
                requestNextPermission()
            }
        } else {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = "package:$packageName".toUri()
                startActivity(intent)
            }
            // Runs right after the settings screen is launched, without waiting for its result, so
            // the lookup starts whether or not the exemption is granted.
            startLocationLookup()
        }
    }


    /**
     * isLoading guards re-entry. A second call while a lookup is running returns early, which
     * keeps a second timeout from being posted and keeps the helper from being started twice.
     */
    private fun startLocationLookup() {
        if (isLoading) return
        isLoading = true
        loadingDialog.show()
        binding.continueButton.isEnabled = false

        locationHelper.start()
        handler.postDelayed(timeoutRunnable, 30_000L)
    }

    /**
     * Can be called when nothing is running, for example from onDestroy. It resets the state and
     * removes any pending timeout.
     */
    private fun stopLocationLookup() {
        isLoading = false
        loadingDialog.hide()
        binding.continueButton.isEnabled = true

        handler.removeCallbacks(timeoutRunnable)
        locationHelper.stop()
    }

    /**
     * Sends the location only when both coordinates are set. Otherwise it shows a message and
     * starts the lookup again.
     */
    private fun submitLocation() {
        if (latitude != null && longitude != null) {
            val location = UpdateLocationUpdateRequest(latitude, longitude)

            viewModel.createCustomerState(authToken, location)
        } else {
            Toast.makeText(this, resources.getString(R.string.location_problem), Toast.LENGTH_SHORT).show()
            startLocationLookup() // Retry fetching location
        }
    }

}
