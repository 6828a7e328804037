package app.loan

import android.Manifest
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import com.mirofen.ui.WebViewVkyc

/**
 * Passes the video KYC page's requests for the camera, the microphone and the location on to the
 * runtime permissions: the request is kept on the activity and its launcher asks the user; the
 * launcher's result answers the page.
 */
class VkycWebChromeClient(val activity: WebViewVkyc) : WebChromeClient() {
    override fun onPermissionRequest(request: PermissionRequest) {
        // The request is kept so that the launcher's result can grant or deny it later.
        activity.permissionRequest = request
        // Resources other than camera and microphone get no permission. Even an empty list still
        // launches.
        val permissions = request.resources.mapNotNull {
            when (it) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                else -> null
            }
        }
        activity.filePickerLauncher.launch(permissions.toTypedArray())
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        // The origin and callback are kept for the launcher's result to answer.
        activity.pendingUrl = origin
        activity.geolocationCallback = callback
        // Fine and coarse location are asked for together in one prompt.
        activity.permissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }
}
