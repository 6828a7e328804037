/*
 * Reacts to API results for an AadhaarOtpFragment, with kind choosing the path. Kind 0 takes the
 * value out of a single-use wrapper and passes it to handleState if one is still there, while
 * kinds other than 0 and 2 pass the result straight to handleState. Kind 2 runs the OKYC flow:
 * loading shows the progress dialog, and success reads the customer state to show a captcha, move
 * on, keep polling, or leave for a rejection or technical-issue screen. An error dismisses the
 * dialog and shows a snackbar. Polling state lives on the fragment in isPolling, pollRunnable and
 * handler.
 */
package app.aadhaar

import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import app.tasks.PollRunnable
import com.mirofen.R
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.ActivityLoanRejection
import com.mirofen.ui.ActivityTechnicalIssue
import com.mirofen.utils.AppSupport
import com.mirofen.utils.BusinessLogicException
import com.mirofen.utils.ExceptionScopeCallback
import com.mirofen.utils.LayoutDialogFragment
import com.mirofen.utils.SingleUseProvider
import io.sentry.Sentry

class StateResponseHandler(
    private val fragment: AadhaarOtpFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Only handle a result that has not been consumed yet
                val result = (p1 as SingleUseProvider<*>).takeOnce() as ApiResult<*>?
                if (result != null) {
                    fragment.handleState(result)
                }
            }
            2 -> {
                when (val result = p1 as ApiResult<*>) {
                    is LoadingState -> {
                        AppSupport.showProgressDialog(fragment.parentFragmentManager)
                    }
                    is SuccessResult<*> -> {
                        val response =
                            result.data as CustomerStateResponse
                        val state = response.response?.data?.state
                        // A missing module name becomes an empty string, which matches neither
                        // module check below, so only dialog dismissal and stopPolling happen.
                        val module =
                            response.response?.data?.module?.name ?: ""
                        val atrWorkflowModuleStatus =
                            response.response?.data?.atrWorkflowModuleStatus

                        // Any other status, null included, leaves the screen unchanged.
                        if (atrWorkflowModuleStatus == "ALLOWED") {
                            // A state other than these three does nothing in this handler.
                            when (state) {
                                "WAITING_FOR_INPUT" -> {
                                    // The safe cast turns dismissal into a no-op when no fragment
                                    // has this tag or it is not a LayoutDialogFragment.
                                    val dialogFragment =
                                        fragment.parentFragmentManager.findFragmentByTag(
                                            "ProgressDialogFragment"
                                        ) as? LayoutDialogFragment
                                    dialogFragment?.j()

                                    if (module == "init-okyc") {
                                        try {
                                            val captcha =
                                                response.response?.data?.module?.data?.captcha
                                            val encodedImage =
                                                captcha?.image

                                            // A null or malformed Base64 string makes decode
                                            // throw, and the catch below reports that instead of
                                            // letting it escape.
                                            val decodedBytes = Base64.decode(
                                                encodedImage,
                                                Base64.DEFAULT
                                            )
                                            val bitmap = BitmapFactory.decodeByteArray(
                                                decodedBytes, 0, decodedBytes.size
                                            )
                                            // binding!! throws when binding is null, and the catch
                                            // below absorbs that too.
                                            fragment.binding!!.captchaImage.setImageBitmap(bitmap)
                                        } catch (e: Exception) {
                                            val errorMessage = fragment.getString(R.string.an_error_happened)
                                            val logMessage = fragment.getString(R.string.space_gen_captcha_error)

                                            val error = BusinessLogicException(errorMessage, logMessage, e)
                                            // Failures while reading userId or reporting to Sentry
                                            // are swallowed, so nothing escapes the handler.
                                            try {
                                                val appContext = AppSupport.appContext
                                                val userId = io.sentry.internal.debugmeta.c_2(appContext, 8).getString("userId")
                                                Sentry.captureException(error, ExceptionScopeCallback(userId, error))
                                            } catch (_: Exception) {
                                            }
                                        }
                                    } else if (module == "authenticate-okyc") {
                                        fragment.navigateToNextFragment()
                                    }
                                    // Runs after either module branch and after a caught captcha
                                    // error, so a WAITING_FOR_INPUT result always ends polling.
                                    fragment.stopPolling()
                                }

                                "PROCESSING" -> {
                                    // The flag stops repeated PROCESSING results from posting a
                                    // second runnable while one is already scheduled.
                                    if (!fragment.isPolling) {
                                        fragment.isPolling = true
                                        fragment.pollRunnable = PollRunnable(0, fragment)
                                        fragment.handler.post(fragment.pollRunnable!!)
                                    }
                                }

                                "TERMINATED" -> {
                                    val dialogFragment =
                                        fragment.parentFragmentManager.findFragmentByTag(
                                            "ProgressDialogFragment"
                                        ) as? LayoutDialogFragment
                                    dialogFragment?.j()

                                    // Polling is stopped before the rejection screen starts and
                                    // this activity finishes.
                                    fragment.stopPolling()
                                    val intent = Intent(fragment.requireActivity(), ActivityLoanRejection::class.java)
                                    fragment.startActivity(intent)
                                    // Finishing the activity removes it from the back stack, so
                                    // Back does not return to the OTP screen.
                                    fragment.requireActivity().finish()
                                }
                            }
                        } else if (atrWorkflowModuleStatus == "ATTR_SERVER_INTERRUPTED") {
                            val intent = Intent(fragment.requireContext(), ActivityTechnicalIssue::class.java)
                            fragment.startActivity(intent)
                            fragment.requireActivity().finish()
                        }
                    }
                    is ErrorResult -> {
                        val dialogFragment =
                            fragment.parentFragmentManager.findFragmentByTag(
                                "ProgressDialogFragment"
                            ) as? LayoutDialogFragment
                        dialogFragment?.j()

                        // A null responseMessage falls back to a fixed "Unknown Error" text.
                        fragment.showSnackbar(result.responseMessage ?: "Unknown Error")
                    }
                }
            }
            else -> {
                // Unlike kind 0, this expects the ApiResult itself rather than a single-use
                // wrapper.
                fragment.handleState(p1 as ApiResult<*>)
            }
        }
    }

}
