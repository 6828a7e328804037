/*
 * Guides the user from a consent checkbox, through runtime permission requests made one at a time,
 * to a single location fetch whose result is sent to the server. Tapping Continue starts
 * requestNextPermission, which walks the permissions list with permissionIndex and resumes from
 * onRequestPermissionsResult after each dialog. Once every entry is held, it may open the
 * battery-optimization exemption screen and then calls startLocating. Coordinates reach
 * submitLocation and then the view model. The view-model observers chain a location update into a
 * customer-state fetch and route the user on. The locating flag and the main-thread handler's
 * timeout are shared by startLocating, stopLocating, onResume and the observers.
 */
package com.mirofen.ui

import app.ui.adapters.MultiTypeAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirofen.R
import com.mirofen.models.CustomerStateResponse
import com.mirofen.models.PermissionItem
import com.mirofen.models.UpdateLocationUpdateRequest
import com.mirofen.utils.ClickableItem
import com.mirofen.utils.CustomerStateRouter
import com.mirofen.utils.safeObserve
import com.mirofen.utils.CustomerStateRouter.setClickableSpans
import com.mirofen.utils.showExceptionDialog
import com.mirofen.viewmodel.PermissionViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.crypto.tink.internal.t_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMobileNumberBinding
import io.sentry.internal.debugmeta.c_2
import app.aadhaar.FunctionObserverAdapter
import app.loan.PermissionResultHandler
import app.network.ErrorResult
import app.network.SuccessResult

/**
 * The Hilt entry point annotation together with the generated Hilt_PermissionActivity base lets
 * the viewModels() delegate get its PermissionViewModel through Hilt.
 */
@AndroidEntryPoint
class PermissionActivity : Hilt_PermissionActivity() {
    lateinit var binding: ActivityMobileNumberBinding
    val viewModel: PermissionViewModel by viewModels()

    lateinit var loadingDialog: c_2
    /**
     * Index into permissions of the entry to check next. It only moves forward, after a grant or
     * when the permission is already held, so Retry or a second tap on Continue asks for the same
     * entry again.
     */
    private var permissionIndex = 0
    /**
     * onRequestPermissionsResult compares against this code, so results from other requests are
     * ignored.
     */
    private val permissionRequestCode = 101
    private lateinit var recyclerView: RecyclerView
    /**
     * startLocating multiplies this by 10, so the default 3000 ms gives a 30000 ms timeout.
     */
    var timeoutMillis = 3000L // 3 seconds default
    /**
     * Set only by startLocating and cleared by stopLocating. It blocks double starts and tells the
     * timeout and onResume whether a fetch is running.
     */
    var locating = false
    var initialized = false
    /**
     * Both are written by the location callback just before submitLocation reads them. Null means
     * no coordinate has been received.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    private lateinit var sharedPrefHelper: c_2
    var authToken: String? = null
    private lateinit var adapter: MultiTypeAdapter


    private lateinit var locationHelper: t_2

    companion object {
        // The first entry of the permission request order
        const val INITIAL_INDEX = 0
    }

    /**
     * Requested in this order, one dialog per entry. ACCESS_WIFI_STATE is a normal permission on
     * Android, so it is normally already granted and skipped.
     */
    private val permissions = arrayListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE,
    )

    /**
     * Bound to the main looper so the timeout runs on the UI thread, where stopLocating can touch
     * the dialog and button.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Acts only while a fetch is still marked as running.
     */
    private val timeoutRunnable = Runnable {
        if (locating) {
            stopLocating()
        }
    }


    /**
     * Each call either shows one permission dialog and returns, or advances past held permissions
     * recursively. For example, at index 0 with location and Wi-Fi already held, it steps 0→1→2
     * and asks for CAMERA. When the index reaches the list size, the permission phase ends. The
     * lint suppression covers the battery-optimization request intent.
     */
    @SuppressLint("BatteryLife")
    fun requestNextPermission() {
        if (permissionIndex < permissions.size) {
            val permission = permissions[permissionIndex]
            if (ContextCompat.checkSelfPermission(
                    this, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Only one permission per request, so the result handler needs to look only at
                // element 0.
                ActivityCompat.requestPermissions(
                    this, arrayOf(permission), permissionRequestCode
                )
            } else {
                // Recursion depth is bounded by the list size, since each step raises the index by
                // one.
                permissionIndex++
                requestNextPermission()
            }
        } else {
            // All permissions granted, proceed with the flow
            val packageName = this.packageName
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            // startActivity does not wait for the user, so startLocating runs right after while
            // the exemption screen may be on top.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                val intent =
                    Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                // The package URI names this app as the one asking for the exemption.
                val uri = "package:$packageName".toUri()
                intent.data = uri
                startActivity(intent)
            }
            startLocating()
        }
    }


    /**
     * finishAffinity closes this activity and the ones below it in the same task, so back leaves
     * the flow instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val decorView: View = window.decorView
        // Light status bar icons
        WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = false
        binding = ActivityMobileNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<ConstraintLayout>(R.id.mobile_layout)
        ) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the layout by the system bar sizes because edge-to-edge draws content under the
            // bars. The insets are returned unconsumed, so child views still receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        loadingDialog = c_2(this, 7)


        sharedPrefHelper = c_2(this, 8)
        // Read once here. Both updateCustomerLocation and getState use this value later.
        authToken = sharedPrefHelper.getString("xcc-auth")
        c_2(this, 8).getString("google_advertising_id")

        // The callback stores both coordinates before calling submitLocation, because
        // submitLocation reads the fields rather than taking parameters.
        locationHelper = t_2(this, this) { lat, lng ->
            latitude = lat
            longitude = lng
            submitLocation()
        }

        binding.imageBack.setOnClickListener {
        }
        recyclerView = findViewById(R.id.permissionList)

        // A missing value becomes an empty string, so the checkbox text, the links and the row
        // texts below are never null.
        val text: String = sharedPrefHelper.v(
            "ENABLE_PERMISSIONS",
            "INITIAL_APP_PERMISSION"
        ) ?: ""
        var termsLink: String = sharedPrefHelper.x(
            "ENABLE_PERMISSIONS",
            "TERMS_CONDITIONS_URL"
        ) ?: "";
        var privacyLink: String = sharedPrefHelper.x(
            "ENABLE_PERMISSIONS",
            "PRIVACY_POLICY_URL"
        ) ?: "";

        // Define the text segments you want to make clickable
        val termsAndConditions = getString(R.string.terms_conitions_text)
        val privacyPolicy = getString(R.string.privacy_policy_text)

        // Set the clickable spans to the TextView
        setClickableSpans(
            binding.checkboxConfirm, text, listOf(
                ClickableItem(
                    text = termsAndConditions,
                    color = getColor(R.color.link_color),
                ) {
                    // An empty URL here is not opened.
                    if (termsLink.isNotBlank()) {
                        // Hands the link to whatever app handles ACTION_VIEW for that URI.
                        val browserIntent = Intent(Intent.ACTION_VIEW, termsLink.toUri())
                        startActivity(browserIntent)
                    }
                    // Handle the "Terms and Conditions" click
                },
                ClickableItem(
                    text = privacyPolicy,
                    color = getColor(R.color.link_color),
                ) {
                    if (privacyLink.isNotBlank()) {
                        val browserIntent = Intent(Intent.ACTION_VIEW, privacyLink.toUri())
                        startActivity(browserIntent)
                    }
                    // Handle the "Privacy Policy" click
                })
        )

        recyclerView.layoutManager = LinearLayoutManager(this)
        // PASS to RecyclerView adapter
        val pList = listOf(
            PermissionItem(getString(R.string.camera), sharedPrefHelper.x(
                "ENABLE_PERMISSIONS",
                "CAMERA_PERMISSION_TEXT"
            ) ?: ""),
            PermissionItem(getString(R.string.location), sharedPrefHelper.x(
                "ENABLE_PERMISSIONS",
                "LOCATION_PERMISSION_TEXT"
            ) ?: ""),
            PermissionItem(getString(R.string.personal_info), sharedPrefHelper.x(
                "ENABLE_PERMISSIONS",
                "USER_PERSONAL_INFO_TEXT"
            ) ?: ""),
            PermissionItem(getString(R.string.installed_app), sharedPrefHelper.x(
                "ENABLE_PERMISSIONS",
                "INSTALLED_APPS_TEXT"
            ) ?: ""),
            PermissionItem(getString(R.string.device_info), sharedPrefHelper.x(
                "ENABLE_PERMISSIONS",
                "DEVICE_INFO_TEXT"
            ) ?: ""),
            PermissionItem(getString(R.string.phone_state_title), sharedPrefHelper.x(
                "ENABLE_PERMISSIONS",
                "PHONE_STATE_TEXT"
            ) ?: "")
        )

        adapter = MultiTypeAdapter(pList, 1)
        recyclerView.adapter = adapter

        binding.buttonContinue.setOnClickListener {
            // Consent gate: until the box is ticked, Continue only shows a toast and no permission
            // is requested.
            if (!binding.checkboxConfirm.isChecked) {
                Toast.makeText(
                    this,
                    "Please accept the terms and conditions to proceed.",
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            } else {
                requestNextPermission()
            }
        }


        // A URL the view model posts opens in the browser and is cleared.
        viewModel.openUrl.observe(this, FunctionObserverAdapter(25, PermissionResultHandler(this, 0)))



        // On success this clears any stored error and then fetches the customer state, which the
        // getStateResponse observer handles. authToken must be non-null at this point.
        viewModel.updateCustomerLocationResponse.safeObserve(this) { response ->
            loadingDialog.dismiss()
            if (response != null) {
                // The error observer ignores blank strings, so posting an empty one resets the
                // error state without showing a dialog.
                viewModel.setErrorMessageResponse("")
                if (response is SuccessResult<*>) {
                    viewModel.getState(authToken!!)
                } else if (response is ErrorResult) {
                    showExceptionDialog(this, response.responseMessage)
                }

            } else {
                showExceptionDialog(this, getString(R.string.generic_error))
            }
        }
        // Blank strings are the reset value posted by the other observers, so only a non-blank
        // message opens a dialog.
        viewModel.updateErrorMessageResponse.safeObserve(this) { error ->
            loadingDialog.dismiss()
            if (error is String && error.isNotBlank()) {
                showExceptionDialog(this, error)
            }
        }
        viewModel.getStateResponse.safeObserve(this) { response ->
            loadingDialog.dismiss()
            if (response != null) {
                viewModel.setErrorMessageResponse("")
                // Clears the locating flag and the pending timeout before the result routes the
                // user elsewhere.
                stopLocating()
                if (response is SuccessResult<*>) {
                    CustomerStateRouter.route(this, response.data as CustomerStateResponse, false, false, false, true)
                } else if (response is ErrorResult) {
                    showExceptionDialog(this, response.responseMessage)
                }
            } else {
                showExceptionDialog(this, getString(R.string.generic_error))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // The index is not advanced, so the next tap on Continue asks for the same permission
            // again.
            if (permissions.isEmpty() || grantResults.isEmpty()) {
                // Permission request was cancelled
                return
            }

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionIndex++
                requestNextPermission()
            } else {
                val permission = permissions[0]
                val shouldShowRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

                // After a denial, false here means Android will no longer show the dialog. The
                // user is sent to the app's details screen instead. Tapping Continue afterwards
                // restarts at the same index.
                if (!shouldShowRationale) {
                    // Permission permanently denied
                    val builder = MaterialAlertDialogBuilder(this)
                    builder.setTitle("Permissions Required")
                    builder.setMessage("You have denied a permission permanently. Please allow it from settings.")
                    builder.setPositiveButton("Go to Settings") { _, _ ->
                        try {
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                            startActivity(intent)
                        } catch (e: Exception) {
                            Toast.makeText(
                                this,
                                "Failed to open settings. Please allow the permissions manually.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    builder.setNegativeButton("Cancel", null)
                    builder.setCancelable(false)
                    builder.show()
                } else {
                    // Permission denied temporarily; show dialog with retry or cancel
                    MaterialAlertDialogBuilder(this).apply {
                        setTitle(resources.getString(R.string.permission_required))
                        setMessage(
                            resources.getString(
                                R.string.permission_required_message
                            )
                        )
                        // Retry calls requestNextPermission without advancing the index, so the
                        // same permission is requested again.
                        setPositiveButton("Retry") { _, _ ->
                            requestNextPermission()
                        }
                        setNegativeButton("Cancel") { _, _ ->
                        }
                        setCancelable(false)
                        show()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending timeout so it cannot fire after the activity is gone.
        stopLocating()
        loadingDialog.dismiss()
    }

    /**
     * When a fetch is running and locationHelper.f() returns true, the fetch is restarted.
     * stopLocating must come first, because startLocating returns at once while locating is still
     * true.
     */
    override fun onResume() {
        super.onResume()
        if (locating) {
            if (locationHelper.f()) {
                stopLocating()
                startLocating()
            }
        }
    }

    /**
     * Disables Continue for the duration, so the permission flow cannot be restarted mid-fetch.
     * The timeout posted at the end is cancelled by stopLocating.
     */
    fun startLocating() {
        if (locating) {
            // Prevent multiple calls
            return
        }
        locating = true
        loadingDialog.show()
        binding.buttonContinue.isEnabled = false // Disable the button during location fetch
        locationHelper.d()
        // Set a timeout of 30 seconds
        handler.postDelayed(timeoutRunnable, timeoutMillis * 10)
    }


    /**
     * Undoes startLocating. It clears the flag so a new fetch can begin, re-enables Continue,
     * dismisses the dialog and cancels any pending timeout. removeCallbacks does nothing when none
     * is queued.
     */
    fun stopLocating() {
        locating = false
        loadingDialog.dismiss()
        binding.buttonContinue.isEnabled = true // Re-enable the button
        handler.removeCallbacks(timeoutRunnable)
        locationHelper.i()
    }

    /**
     * With both coordinates present, it sends them to the view model, and the reply arrives in the
     * updateCustomerLocationResponse observer. Otherwise it toasts and calls startLocating, which
     * begins a new fetch only when none is marked as running.
     */
    fun submitLocation() {
        if (latitude != null && longitude != null) {

            val request = UpdateLocationUpdateRequest(
                latitude = latitude,
                longitude = longitude
            )
            viewModel.updateCustomerLocation(authToken, request)
        } else {
            Toast.makeText(this, resources.getString(R.string.api_exception), Toast.LENGTH_SHORT).show()
            startLocating()
        }
    }
}
