/*
 * Routes each API result that reaches the splash screen, with kind choosing how the result is
 * read. Kinds 0 to 2 pass the result to CustomerStateRouter with a ResultCallback and
 * activity.timeout as the poll delay. Kind 0 first copies the module timeout from a successful
 * customer-state response. Kind 3 handles the app update check: a server-down flag opens a retry
 * dialog, an older version opens a forced or soft update dialog, and otherwise the login state is
 * checked. Any other kind saves dynamic content as JSON in preferences and may set the on-screen
 * name.
 */
package app.loan

import android.widget.TextView
import com.mirofen.ui.SplashActivity

internal class SplashResultHandler(
    private val activity: SplashActivity,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?) {
        // The argument arrives untyped and is cast here, so anything that is not an ApiResult
        // throws ClassCastException before any branch runs.
        val result = p1 as app.network.ApiResult<*>

        when (kind) {
            0 -> {
                if (result is app.network.SuccessResult<*>) {
                    val r =
                        (result as app.network.SuccessResult<com.mirofen.models.CustomerStateResponse>)
                    // This must run before the router call, because pollDelayMs reads
                    // activity.timeout when the arguments are evaluated. A response timeout of
                    // 5000 therefore sets the delay for this same poll, and a null at any step
                    // falls back to 3000.
                    activity.timeout = r.data?.response?.data?.module?.timeout ?: 3000L
                }
                com.mirofen.utils.CustomerStateRouter.handleResultForActivity(
                    result = result,
                    authToken = activity.authToken,
                    loadingDialog = activity.loadingDialog,
                    activity = activity,
                    callback = app.binding.ResultCallback(
                        activity.viewModel,
                        activity,
                        result,
                        26
                    ),
                    pollDelayMs = activity.timeout
                )
            }

            // Branches 1 and 2 pass the same arguments as branch 0 but leave activity.timeout
            // unchanged.
            1 -> {
                com.mirofen.utils.CustomerStateRouter.handleResultForActivity(
                    result = result,
                    authToken = activity.authToken,
                    loadingDialog = activity.loadingDialog,
                    activity = activity,
                    callback = app.binding.ResultCallback(
                        activity.viewModel,
                        activity,
                        result,
                        26
                    ),
                    pollDelayMs = activity.timeout
                )
            }

            2 -> {
                com.mirofen.utils.CustomerStateRouter.handleResultForActivity(
                    result = result,
                    authToken = activity.authToken,
                    loadingDialog = activity.loadingDialog,
                    activity = activity,
                    callback = app.binding.ResultCallback(
                        activity.viewModel,
                        activity,
                        result,
                        26
                    ),
                    pollDelayMs = activity.timeout
                )
            }

            3 -> { // app update check
                // A LoadingState is ignored, so only a success or an error result leads to any
                // action.
                when (result) {
                    is app.network.LoadingState -> Unit
                    is app.network.SuccessResult<*> -> {
                        try {
                            // If the cast or the property read throws, updateUrl is set to an
                            // empty string instead of the exception leaving this block.
                            activity.updateUrl =
                                (result.data as com.mirofen.models.AppUpdate).downloadNowRedirectionLink
                        } catch (e: Exception) {
                            activity.updateUrl = ""
                        }
                        val appUpdate = result.data as com.mirofen.models.AppUpdate
                        // The cases are tested in order. Server-down wins over both version
                        // checks, and a forced update wins over a soft one.
                        when {
                            appUpdate.serverDown == true -> {
                                // A null serverDownMessage falls back to the ServerDown title
                                // text.
                                val msg = appUpdate.serverDownMessage
                                    ?: activity.resources.getString(com.mirofen.R.string.ServerDown)
                                val title =
                                    activity.resources.getString(com.mirofen.R.string.ServerDown)
                                val retryAction: () -> Unit =
                                    app.loan.ReloadRetryCallback(7)
                                val dialog = com.mirofen.utils.ErrorDialogFragment()
                                // The error dialog reads its text and counters from this bundle.
                                // It starts at attempt 1 with 4 attempts left, and pendingResult
                                // receives the retry action.
                                val args = androidx.core.os.bundleOf(
                                    "attemptsLeft" to 4,
                                    "message" to msg
                                )
                                args.putString("messageTitle", title)
                                args.putInt("currentAttempt", 1)
                                dialog.arguments = args
                                dialog.pendingResult = retryAction
                                dialog.show(activity.supportFragmentManager, "OtpErrorDialog")
                            }

                            // A compareVersions result below zero is taken to mean the installed
                            // version comes before the forced minimum. In that case the forced
                            // dialog opens and the soft check is never reached.
                            SplashActivity.compareVersions(
                                activity.appVersion.toString(),
                                result.data.minimumForceUpdateAllowedAndroidAppVersion.toString()
                            ) < 0 -> {
                                activity.showUpdateDialog(isForceUpdate = true)
                            }

                            SplashActivity.compareVersions(
                                activity.appVersion.toString(),
                                result.data.minimumSoftUpdateAllowedAndroidAppVersion.toString()
                            ) < 0 -> {
                                activity.showUpdateDialog(isForceUpdate = false)
                            }

                            else -> {
                                // Startup goes on to checkLoginState only when the server is up
                                // and neither minimum is above the installed version.
                                activity.checkLoginState()
                            }
                        }
                    }

                    is app.network.ErrorResult -> {
                        val message =
                            result.responseMessage
                        val responseCode = result.responseCode
                        // A 403 is treated as a request limit and shows fixed tooManyRequests
                        // text. Any other code shows the server's responseMessage under a generic
                        // title. Each case gets a SplashRetryAction of a different kind.
                        if (responseCode != 403) {
                            val title =
                                activity.resources.getString(com.mirofen.R.string.SomethingWentWrong)
                            val retryAction: () -> Unit =
                                app.loan.SplashRetryAction(activity, 1)
                            val dialog = com.mirofen.utils.ErrorDialogFragment()
                            val args = androidx.core.os.bundleOf(
                                "attemptsLeft" to 4,
                                "message" to message
                            )
                            args.putString("messageTitle", title)
                            args.putInt("currentAttempt", 1)
                            dialog.arguments = args
                            dialog.pendingResult = retryAction
                            dialog.show(activity.supportFragmentManager, "OtpErrorDialog")
                        } else {
                            val msg =
                                activity.resources.getString(com.mirofen.R.string.tooManyRequests)
                            val title =
                                activity.resources.getString(com.mirofen.R.string.RequestLimit)
                            val retryAction: () -> Unit = app.loan.SplashRetryAction(activity, 0)
                            val dialog = com.mirofen.utils.ErrorDialogFragment()
                            val args = androidx.core.os.bundleOf(
                                "attemptsLeft" to 4,
                                "message" to msg
                            )
                            args.putString("messageTitle", title)
                            args.putInt("currentAttempt", 1)
                            dialog.arguments = args
                            dialog.pendingResult = retryAction
                            dialog.show(activity.supportFragmentManager, "OtpErrorDialog")
                        }
                    }
                }
            }

            else -> { // dynamic content
                when (result) {
                    is app.network.LoadingState -> Unit
                    is app.network.SuccessResult<*> -> {
                        // Any exception while serializing, saving or reading in this block is
                        // caught and ignored, so nothing propagates to the caller.
                        try {
                            val loadingDialog = io.sentry.internal.debugmeta.c_2(activity, 8)
                            val data = result.data
                            val dataStr =
                                com.google.gson.Gson().toJson(data as com.mirofen.models.DynamicContentResponse)
                            // The whole response is serialized with Gson and saved under the
                            // dynamic_content key. Because the save uses apply, the write is
                            // committed asynchronously.
                            val editor = loadingDialog.sharedPreferences().edit()
                            editor.putString("dynamic_content", dataStr)
                            editor.apply()
                            val loadingDialog2 = io.sentry.internal.debugmeta.c_2(activity, 8)
                            val nbfcNameFromPrefs =
                                loadingDialog2.x("SPLASH_SCREEN", "NBFC_NAME")
                            // The name view changes only when the SPLASH_SCREEN and NBFC_NAME
                            // lookup returns a value. A null leaves the current text in place.
                            if (nbfcNameFromPrefs != null) {
                                (activity.binding.nbfcName as TextView).text = nbfcNameFromPrefs
                            }
                        } catch (_: Exception) {
                        }
                    }

                    is app.network.ErrorResult -> {
                        // An error here only dismisses the loading dialog, with no message shown
                        // and nothing stored.
                        activity.loadingDialog.dismiss()
                    }
                }
            }
        }
    }
}
