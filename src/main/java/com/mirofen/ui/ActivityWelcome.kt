/*
 * Shows the APPLY_NOW loan amount and NBFC_NAME from the session, then on Continue runs a
 * permission check, starts a timed location lookup and sends the coordinates to create the
 * customer state. Control goes from the Continue click through checkAppPermission and
 * requestNextPermission, with onRequestPermissionsResult resuming that chain, to
 * startLocationLookup. The locationHelper callback fills latitude and longitude and calls
 * submitLocation, which asks the view model to create the customer state. The isLoading flag, the
 * main-thread handler and timeoutRunnable are shared by start, stop, the callback and onResume, so
 * one lookup runs at a time and ends by a fix, a 30-second timeout or destruction. Every
 * view-model result is passed through fetchLocation to CustomerStateRouter with authToken and
 * navigationDelay.
 */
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
import com.google.crypto.tink.internal.t_2 as LocationHelper
import dagger.hilt.android.AndroidEntryPoint
import dialogs.UpdateAppFragment
import io.sentry.internal.debugmeta.LoadingDialog
import io.sentry.internal.debugmeta.SessionManager
import app.network.ApiResult
import app.binding.ResultCallback

@AndroidEntryPoint
class ActivityWelcome : Hilt_ActivityWelcome() {

    /**
     * Assigned in onCreate before the Continue listener is set. Its isAvailable result has three
     * cases: null, false or true. Each case picks a different path on Continue.
     */
    private lateinit var locationHelper: LocationHelper
    /**
     * Both coordinates stay null until the locationHelper callback sets them; submitLocation sends
     * them only when neither is null.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    // Delay handed to the state router before it navigates on
    private var navigationDelay = 3000L

    /**
     * The same code is matched in onRequestPermissionsResult, so that method only reacts to
     * requests made by requestNextPermission.
     */
    private val permissionRequestCode = 101
    /**
     * Permissions are requested one at a time in list order, and permissionIndex points at the
     * next one to check.
     */
    private val requiredPermissions = arrayListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION
        // Add more permissions here if needed
    )
    /**
     * Reset to 0 by checkAppPermission. It moves past a permission once it is already granted or
     * has just been granted.
     */
    private var permissionIndex = 0

    /**
     * Bound to the main looper, so timeoutRunnable runs on the UI thread and may touch views and
     * show a Toast.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True only while a lookup is running. It keeps startLocationLookup from starting twice, and
     * the callback ignores any fix that arrives after a stop or timeout.
     */
    var isLoading = false

    /**
     * Posted 30 seconds after each start. Both stopLocationLookup and a received fix remove it, so
     * it fires only when no fix came in time.
     */
    private val timeoutRunnable = Runnable {
        stopLocationLookup()
        Toast.makeText(this, "Location timeout. Try again.", Toast.LENGTH_SHORT).show()
    }

    /**
     * finishAffinity closes this activity and the ones below it in the same task, not just this
     * screen.
     */
    fun onClickBack(view: View) {
        finishAffinity()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }


    fun onClickProfileIcon(view: View) {
        startActivity(Intent(this, ActivityProfile::class.java))

    }

    lateinit var binding: ActivityWelcomeBinding
    private lateinit var loadingDialog: LoadingDialog
    var authToken: String? = null
    var customerJourneyType: String? = null
    private var isEligibleToReapply: Boolean? = null


    val viewModel: WelcomeViewModel by viewModels()


    /**
     * The views must exist before setContentView and the insets listener. loadingDialog must be
     * created before the observers, because their callbacks read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system-bar insets so content is not drawn under the bars that
        // enableEdgeToEdge makes transparent.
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
        binding.amountText.text = "\u20b9 $loanAmount"
        // This token goes to the router on every result and to createCustomerState in
        // submitLocation.
        authToken = SessionManager(this).getString("xcc-auth")
        SessionManager(this).getString("google_advertising_id")

        // If reading the session value throws, the journey type falls back to "", which hides the
        // repeat icon below.
        try {
            customerJourneyType = SessionManager(this).getString("customerJourneyType")

        } catch (e: Exception) {
            customerJourneyType = ""
        }
        try {
            // getBooleanExtra returns false when the extra is missing, so the dialog below only
            // shows when a caller passed true.
            isEligibleToReapply = intent.getBooleanExtra("isEligibleToReapply", false)

        } catch (e: Exception) {
            isEligibleToReapply = false
        }


        if (isEligibleToReapply == true) {
            // The dialog's callback ignores its argument, so closing the dialog leaves this
            // screen's state unchanged.
            val alertDialog = UpdateAppFragment { _ ->}
            alertDialog.show(supportFragmentManager, "UpdateAppFragment")


        }
        if (customerJourneyType == "REPEAT_CUSTOMER_JOURNEY") {
            binding.repeatIcon.visibility = View.VISIBLE
        } else {
            binding.repeatIcon.visibility = View.GONE
        }
        // The callback stores the coordinates and sends them with the customer application.
        locationHelper = LocationHelper(this, this) { lat, lng ->
            if (isLoading) {
                // isLoading is cleared first, so a second fix delivered before stop() takes effect
                // fails the check and is dropped. Then the timeout is cancelled so it cannot stop
                // the next lookup.
                isLoading = false
                handler.removeCallbacks(timeoutRunnable)
                locationHelper.stop()
                latitude = lat
                longitude = lng
                submitLocation()
            }
        }

        loadingDialog = LoadingDialog(this)
        // Every result of this screen (state, workflow, customer application, error report) is
        // routed by the state it carries; the callback polls, reports and finishes this screen.
        viewModel.getStateResponse.observe(this, fun(results: Any?) {
            fetchLocation(results as ApiResult<*>, "welcome", loadingDialog, viewModel)
        })
        viewModel.updateCustomerWorkFlowResponse.observe(this, fun(result: Any?) {
            fetchLocation(result as ApiResult<*>, "workflow", loadingDialog, viewModel)
        })
        viewModel.createCustomerStateResponse.observe(this, fun(result: Any?) {
            fetchLocation(result as ApiResult<*>, "createState", loadingDialog, viewModel)
        })
        viewModel.updateErrorMessageResponse.observe(this, fun(result : Any?) {
            fetchLocation(result as ApiResult<*>, "error", loadingDialog, viewModel)
        })

        binding.continueButton.setOnClickListener {
            // null starts the permission chain. false asks the user to turn on GPS. Only true
            // starts a lookup right away.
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
                // Empty arrays, as when the permission request is cancelled, fall through with no
                // dialog and no lookup.
                if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
                    when {
                        // Only index 0 is read because requestNextPermission asks for a single
                        // permission per request.
                        grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                            permissionIndex++
                            requestNextPermission()
                        }

                        // A denial with no rationale to show is treated as permanent, so the user
                        // is sent to this app's settings page instead of being asked again.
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
                                // Declining the retry closes the whole task, so this screen cannot
                                // go on without the permission.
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
    /**
     * Restarts a lookup that was running, for example after the user returns from the GPS prompt.
     * stop comes first because startLocationLookup returns at once while isLoading is true.
     */
    override fun onResume() {
        super.onResume()
        if (isLoading && locationHelper.isAvailable() == true) {
            stopLocationLookup()
            startLocationLookup()
        }
    }
    /**
     * Stopping cancels the pending timeout and the helper, so neither calls back into a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopLocationLookup()
        loadingDialog.hide()
    }
    /** Routes one result by the state it carries; [screen] only tells which result it is. */
    private fun fetchLocation(result: ApiResult<*>, screen: String, loadingDialog: LoadingDialog, viewModel: WelcomeViewModel) {
        // The fixed 27 is passed to ResultCallback as it stands. The screen argument is not passed
        // on.
        CustomerStateRouter.handleResultForActivity(
            result,
            authToken,
            loadingDialog,
            this,
            ResultCallback(viewModel, this, result, 27),
            navigationDelay
        )
    }

    /**
     * Each tap starts again from index 0, so every permission is checked again, including ones
     * granted earlier.
     */
    private fun checkAppPermission() {
        permissionIndex = 0
        requestNextPermission()
    }

    /**
     * Recursion skips granted permissions. Example with the single entry, already granted: index 0
     * becomes 1, 1 equals size, so the battery check runs and then the lookup starts.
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
            // The settings request is opened without waiting for an answer; startLocationLookup
            // runs right after it either way.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = "package:$packageName".toUri()
                startActivity(intent)
            }
            startLocationLookup()
        }
    }


    fun startLocationLookup() {
        // The early return keeps a second tap or an onResume from posting a second timeout or
        // starting the helper twice.
        if (isLoading) return
        isLoading = true
        loadingDialog.show()
        binding.continueButton.isEnabled = false

        locationHelper.start()
        // 30_000 ms is 30 seconds, after which timeoutRunnable stops the lookup and shows a Toast.
        handler.postDelayed(timeoutRunnable, 30_000L)
    }

    /**
     * Safe to call when no lookup is running. It is called by the timeout, onResume and onDestroy,
     * and the button is enabled again each time.
     */
    fun stopLocationLookup() {
        isLoading = false
        loadingDialog.hide()
        binding.continueButton.isEnabled = true

        handler.removeCallbacks(timeoutRunnable)
        locationHelper.stop()
    }

    /**
     * On success, the reply to createCustomerState comes back through createCustomerStateResponse
     * and reaches the router via fetchLocation.
     */
    fun submitLocation() {
        if (latitude != null && longitude != null) {
            val location = UpdateLocationUpdateRequest(latitude, longitude)

            viewModel.createCustomerState(authToken, location)
        } else {
            Toast.makeText(this, resources.getString(R.string.location_problem), Toast.LENGTH_SHORT).show()
            // The retry only starts if isLoading is already false, which the callback ensures
            // before calling here.
            startLocationLookup() // Retry fetching location
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
