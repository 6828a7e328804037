/*
 * Reacts to values delivered to the permission screen, and the constructor's branch number decides
 * how the argument is read. Branch 0 opens a URL. Branches 1 to 3 pass a customer-state result to
 * CustomerStateRouter with a ResultCallback. The default branch takes a location fix. Branches 1
 * and 2 refresh the activity's timeoutMillis from a successful result before routing, while branch
 * 3 routes with the stored value. The activity fields timeoutMillis, latitude, longitude and
 * initialized are shared state written here.
 */
package app.loan

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.widget.Toast
import app.binding.ResultCallback
import functions.OneArgFunction
import app.network.ApiResult
import app.network.SuccessResult
import com.mirofen.R
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.PermissionActivity
import com.mirofen.utils.AppSupport
import com.mirofen.utils.CustomerStateRouter

class PermissionResultHandler(
    val activity: PermissionActivity,
    val branch: Int
) : OneArgFunction {
    override fun invoke(o: Any?): Any {
        val unit = Unit

        when (branch) {
            0 -> {
                val s = o as String?
                if (s != null) {
                    // A null string does nothing. Otherwise the URL is opened first, and only then
                    // is resetUrl called.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(s)))
                    activity.viewModel.resetUrl()
                }
                return unit
            }
            1 -> {
                val result = o as ApiResult<*>
                if (result is SuccessResult) {
                    val response = (result.data as CustomerStateResponse).response
                    val timeout = response?.data?.module?.timeout
                    // A response with no timeout gives 3000 ms. The value is set before the router
                    // reads it below.
                    activity.timeoutMillis = timeout ?: 3000L
                }
                CustomerStateRouter.handleResultForActivity(
                    result,
                    activity.authToken,
                    activity.loadingDialog,
                    activity,
                    ResultCallback(activity.viewModel, activity, result, 25),
                    activity.timeoutMillis
                )
                return unit
            }
            2 -> {
                val result = o as ApiResult<*>
                if (result is SuccessResult) {
                    val response = (result.data as CustomerStateResponse).response
                    val timeout = response?.data?.module?.timeout
                    activity.timeoutMillis = timeout ?: 3000L
                }
                CustomerStateRouter.handleResultForActivity(
                    result,
                    activity.authToken,
                    activity.loadingDialog,
                    activity,
                    ResultCallback(activity.viewModel, activity, result, 25),
                    activity.timeoutMillis
                )
                return unit
            }
            3 -> {
                val result = o as ApiResult<*>
                // Unlike branches 1 and 2, no timeout is read here, so the last stored
                // timeoutMillis is passed.
                CustomerStateRouter.handleResultForActivity(
                    result,
                    activity.authToken,
                    activity.loadingDialog,
                    activity,
                    ResultCallback(activity.viewModel, activity, result, 25),
                    activity.timeoutMillis
                )
                return unit
            }
            else -> {
                val location = o as Location
                // Coordinates are stored on every fix, even after the first fix has been handled.
                activity.latitude = location.latitude
                activity.longitude = location.longitude
                // Only the first location fix is acted upon.
                if (!activity.initialized) {
                    // The flag is set before stopLocating and the submission, so a later fix
                    // cannot start a second submission.
                    activity.initialized = true
                    activity.stopLocating()
                    val token = activity.authToken
                    // A null or empty token skips submitLocation. It logs to Sentry and shows a
                    // toast instead.
                    if (!token.isNullOrEmpty()) {
                        activity.submitLocation()
                    } else {
                        AppSupport.logToSentry(
                            activity.getString(R.string.auth_token_missing),
                            activity.getString(R.string.toast_auth_token_missing)
                        )
                        Toast.makeText(activity, "Authentication token is missing!", Toast.LENGTH_SHORT).show()
                    }
                }
                return unit
            }
        }
    }
}
