/*
 * Completes a web page's pending media or geolocation request once the runtime permission dialog
 * returns, granting only if every requested permission was allowed.
 */
package app.loan

import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import androidx.activity.result.ActivityResultCallback
import com.mirofen.ui.WebViewVkyc

class VkycPermissionCallback(
    val vkyc: WebViewVkyc,
    val mode: Int,
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // all on an empty result map is true, so an empty result counts as granted.
        val granted = result.values.all { it }

        when (mode) {
            // answers the web page's pending permission request
            0 -> {
                if (granted) {
                    vkyc.permissionRequest?.grant(vkyc.permissionRequest!!.resources)
                } else {
                    vkyc.permissionRequest?.deny()
                }
                vkyc.permissionRequest = null
            }

            // answers the web page's pending geolocation request
            else -> {
                // retain is false, so the geolocation decision is not remembered for the origin.
                vkyc.geolocationCallback?.invoke(vkyc.pendingUrl, granted, false)
                vkyc.pendingUrl = null
            }
        }
    }
}
