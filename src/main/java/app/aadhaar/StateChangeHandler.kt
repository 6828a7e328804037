/*
 * Turns updates from an Aadhaar verification flow into UI actions on an AadhaarOtpFragment2. These
 * actions are showing progress, moving to the next step, opening the rejection or technical-issue
 * screen, or reporting an error. One class serves three input shapes, chosen by the branch number
 * fixed at construction: branches 0 and 1 receive an ApiResult directly, and any other number
 * receives a SingleUseProvider whose value is taken with takeOnce. A success payload is read as a
 * CustomerStateResponse, and its state string and module name pick the action. Paths that settle
 * the flow look up the fragment tagged "ProgressDialogFragment" and call cancelAadharPolling, and
 * every branch shares recoverFromError.
 */
package app.aadhaar

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import com.google.android.material.snackbar.Snackbar
import com.mirofen.R
import com.mirofen.models.CustomerStateResponse
import com.mirofen.ui.ActivityLoanRejection
import com.mirofen.ui.ActivityTechnicalIssue
import com.mirofen.utils.AppSupport
import com.mirofen.utils.LayoutDialogFragment
import com.mirofen.utils.SingleUseProvider
import com.google.gson.Gson

/**
 * The fragment is the target of every action. branch never changes and is checked on each call, so
 * one instance always expects the same input shape.
 */
class StateChangeHandler(
    val fragment: AadhaarOtpFragment2,
    val branch: Int
) : Function1<Any?, Any?> {

    /**
     * Always yields Unit through Unit.also, so the result carries nothing and all effects land on
     * the fragment. An input that does not match the branch's expected type throws instead of
     * returning.
     */
    override fun invoke(valueInput: Any?): Any = Unit.also {

        when (branch) {
            0 -> {
                // A null input passes the nullable cast and then fails at !!, so this branch
                // requires a non-null ApiResult. Any other type fails the cast with
                // ClassCastException.
                val value = (valueInput as ApiResult<*>?)!!
                when (value) {
                    is LoadingState -> {
                        // Loading only shows a dialog through AppSupport. The later cases look up
                        // a dialog under the tag "ProgressDialogFragment" in this same fragment
                        // manager.
                        AppSupport.showProgressDialog(fragment.parentFragmentManager)
                    }

                    is SuccessResult -> {
                        // The payload must be a CustomerStateResponse or this cast throws. A
                        // missing response or data part turns the derived values below into null,
                        // and they then match no case.
                        val stateResponse = value.data as CustomerStateResponse
                        val status = stateResponse.response?.data?.state
                        val data = stateResponse.response?.data
                        val module = data?.module
                        // A missing module or name becomes the empty string, so the module switch
                        // still runs and, in this branch, lands in the unhandled case.
                        val moduleName = module?.name ?: ""
                        val atrWorkflowModuleStatus = data?.atrWorkflowModuleStatus

                        // The workflow status gates everything. Only "ALLOWED" consults the state,
                        // and "ATTR_SERVER_INTERRUPTED" leaves for the technical-issue screen. Any
                        // other value, null included, does nothing and leaves any shown dialog in
                        // place.
                        if (atrWorkflowModuleStatus == "ALLOWED") {
                            // A state not listed here, or a null state, is ignored, so the screen
                            // stays as it is until another update arrives.
                            when (status) {
                                "PROCESSING" -> {
                                    // PROCESSING leaves any dialog up and hands control to
                                    // setAndStartTask. It does not cancel polling.
                                    fragment.setAndStartTask()
                                }

                                "WAITING_FOR_INPUT" -> {
                                    val dialog =
                                        fragment.parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment
                                    // The lookup yields null when no fragment has that tag or it
                                    // is not a LayoutDialogFragment, and the safe call then skips
                                    // j().
                                    dialog?.j()
                                    // cancelAadharPolling runs before any navigation below,
                                    // whatever the module name turns out to be.
                                    fragment.cancelAadharPolling()

                                    // Picks the step the server wants input for. For example, with
                                    // state WAITING_FOR_INPUT and module name "init-okyc", the
                                    // captcha image string goes to navigateToInitOkyc, or null if
                                    // no captcha is present.
                                    when (moduleName) {
                                        "init-okyc" -> {
                                            val captchaB64 = module?.data?.captcha?.image
                                            fragment.navigateToInitOkyc(captchaB64)
                                        }

                                        "authenticate-okyc" -> {
                                        }

                                        "aadhaar-details-display" -> {
                                            val gson = Gson()
                                            // The module's data object becomes JSON text. If it is
                                            // null, Gson writes the string "null", so the confirm
                                            // screen receives "null" under "kyc_data" rather than
                                            // no value.
                                            val kycDataJson = gson.toJson(module?.data)
                                            val bundle = Bundle().apply {
                                                putString("kyc_data", kycDataJson)
                                            }
                                            val transaction =
                                                fragment.parentFragmentManager.beginTransaction()
                                            val confirmFragment = ConfirmAadharFragment()
                                            confirmFragment.arguments = bundle
                                            // replace swaps out whatever occupies
                                            // R.id.fragment_container. addToBackStack(null) lets
                                            // back navigation restore the current fragment. commit
                                            // schedules the change rather than applying it at
                                            // once, and it throws if the fragment manager has
                                            // already saved its state.
                                            transaction.replace(R.id.fragment_container, confirmFragment)
                                            transaction.addToBackStack(null)
                                            transaction.commit()
                                        }

                                        else -> {
                                            // Reached for any other module name, including the
                                            // empty string from a missing module; for example, a
                                            // module named "foo" shows "Unhandled Step: foo".
                                            // binding!! throws if the fragment's binding is null
                                            // at this moment.
                                            val snackbar = Snackbar.make(
                                                fragment.binding!!.root,
                                                "Unhandled Step: $moduleName",
                                                Snackbar.LENGTH_SHORT
                                            )
                                            snackbar.show()
                                        }
                                    }
                                }

                                "TERMINATED" -> {
                                    // In this branch, polling is cancelled before the dialog
                                    // lookup, the reverse of branch 1's order. In both branches,
                                    // both steps happen before the activity is left.
                                    fragment.cancelAadharPolling()
                                    val dialog =
                                        fragment.parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment
                                    dialog?.j()
                                    // Starts ActivityLoanRejection from the host activity and then
                                    // finishes that activity, so back navigation does not return
                                    // to this flow. requireActivity throws if the fragment is
                                    // detached.
                                    fragment.startActivity(
                                        Intent(
                                            fragment.requireActivity(),
                                            ActivityLoanRejection::class.java
                                        )
                                    )
                                    fragment.requireActivity().finish()
                                }

                                "WAITING_FOR_ERROR_RECOVERY" -> {
                                    // Passes the module's error message, which may be null, along
                                    // with the module name, so a retry targets the same step.
                                    recoverFromError(stateResponse.response?.data?.module?.error?.message, moduleName)
                                }
                            }
                        } else if (atrWorkflowModuleStatus == "ATTR_SERVER_INTERRUPTED") {
                            // An interrupted status goes straight to ActivityTechnicalIssue
                            // without the dialog lookup or a polling cancel, and then the host
                            // activity finishes.
                            fragment.startActivity(
                                Intent(
                                    fragment.requireContext(),
                                    ActivityTechnicalIssue::class.java
                                )
                            )
                            fragment.requireActivity().finish()
                        }
                    }

                    is ErrorResult -> {
                        val dialog =
                            fragment.parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment
                        // Polling is not cancelled on an error result. The shown message falls
                        // back to "Unknown Error" when responseMessage is null.
                        dialog?.j()
                        val snackbar = Snackbar.make(
                            fragment.binding!!.root,
                            value.responseMessage ?: "Unknown Error",
                            Snackbar.LENGTH_SHORT
                        )
                        snackbar.show()
                    }
                }
            }

            // This mirrors branch 0 but handles fewer cases. Module names other than the three
            // listed fall through with no action and leave the progress dialog as it is.
            1 -> {
                // Same contract as branch 0: the input must be a non-null ApiResult, or the cast
                // or !! throws.
                val value = (valueInput as ApiResult<*>?)!!
                when (value) {
                    is LoadingState -> {
                        AppSupport.showProgressDialog(fragment.parentFragmentManager)
                    }

                    is SuccessResult -> {
                        val stateResponse = value.data as CustomerStateResponse
                        val status = stateResponse.response?.data?.state
                        val data = stateResponse.response?.data
                        val module = data?.module
                        val moduleName = module?.name ?: ""
                        val atrWorkflowModuleStatus = data?.atrWorkflowModuleStatus

                        // The gate is identical to branch 0: only "ALLOWED" and
                        // "ATTR_SERVER_INTERRUPTED" lead anywhere.
                        if (atrWorkflowModuleStatus == "ALLOWED") {
                            when (status) {
                                "PROCESSING" -> {
                                    fragment.setAndStartTask()
                                }

                                "WAITING_FOR_INPUT" -> {
                                    val dialog =
                                        fragment.parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment
                                    dialog?.j()
                                    fragment.cancelAadharPolling()
                                    // Polling has already been cancelled by this point. An
                                    // unmatched module name therefore leaves the flow with neither
                                    // polling nor navigation.
                                    when (moduleName) {
                                        "init-okyc" -> {
                                            val captchaB64 = module?.data?.captcha?.image
                                            fragment.navigateToInitOkyc(captchaB64)
                                        }

                                        "authenticate-okyc" -> {
                                        }

                                        "aadhaar-details-display" -> {
                                            val gson = Gson()
                                            // As in branch 0, a null module data object is sent on
                                            // as the text "null".
                                            val kycDataJson = gson.toJson(module?.data)
                                            val bundle = Bundle().apply {
                                                putString("kyc_data", kycDataJson)
                                            }
                                            val transaction =
                                                fragment.parentFragmentManager.beginTransaction()
                                            val confirmFragment = ConfirmAadharFragment()
                                            confirmFragment.arguments = bundle
                                            transaction.replace(R.id.fragment_container, confirmFragment)
                                            transaction.addToBackStack(null)
                                            transaction.commit()
                                        }
                                    }
                                }

                                "TERMINATED" -> {
                                    // Here j() is reached before cancelAadharPolling, the reverse
                                    // of branch 0. Both still run before the activity changes.
                                    val dialog =
                                        fragment.parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment
                                    dialog?.j()
                                    fragment.cancelAadharPolling()
                                    fragment.startActivity(
                                        Intent(
                                            fragment.requireActivity(),
                                            ActivityLoanRejection::class.java
                                        )
                                    )
                                    fragment.requireActivity().finish()
                                }

                                "WAITING_FOR_ERROR_RECOVERY" -> {
                                    // Shares recovery with the other branches, so any change to
                                    // retry behaviour belongs in recoverFromError.
                                    recoverFromError(stateResponse.response?.data?.module?.error?.message, moduleName)
                                }
                            }
                        } else if (atrWorkflowModuleStatus == "ATTR_SERVER_INTERRUPTED") {
                            fragment.startActivity(
                                Intent(
                                    fragment.requireContext(),
                                    ActivityTechnicalIssue::class.java
                                )
                            )
                            fragment.requireActivity().finish()
                        }
                    }

                    is ErrorResult -> {
                        val dialog =
                            fragment.parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment
                        dialog?.j()
                        // Failure handling matches branch 0: a Snackbar on the binding root, which
                        // must be non-null.
                        val snackbar = Snackbar.make(
                            fragment.binding!!.root,
                            value.responseMessage ?: "Unknown Error",
                            Snackbar.LENGTH_SHORT
                        )
                        snackbar.show()
                    }
                }
            }

            else -> {
                // Any branch number other than 0 or 1 expects a SingleUseProvider. A null input or
                // another type fails this non-null cast.
                val singleUseEvent = valueInput as SingleUseProvider<*>
                val value = singleUseEvent.takeOnce()
                // The taken value is matched directly. A null from takeOnce reaches the empty null
                // case and is ignored, and LoadingState does nothing here, unlike branches 0 and
                // 1, which show a dialog.
                when (value) {
                    is LoadingState -> {
                    }

                    is SuccessResult<*> -> {
                        // There is no workflow-status check in this branch, so the state alone
                        // decides. An interrupted status never reaches the technical-issue screen
                        // from here.
                        val state = (value.data as CustomerStateResponse).response?.data?.state
                        // The cast on the previous line smart-casts value.data to
                        // CustomerStateResponse, so no second cast is needed.
                        val data = value.data.response?.data
                        val moduleName = data?.module?.name ?: ""

                        when (state) {
                            "PROCESSING" -> {
                                fragment.setAndStartTask()
                            }

                            "WAITING_FOR_INPUT" -> {
                                // The progress dialog is dismissed and the resend task is
                                // cancelled in this state.
                                val dialog =
                                    fragment.parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment
                                dialog?.j()
                                fragment.cancelAadharPolling()
                                // Like branch 1, there is no fallback for other module names.
                                // Polling has already been cancelled.
                                when (moduleName) {
                                    "init-okyc" -> {
                                        val captchaB64 =
                                            data?.module?.data?.captcha?.image
                                        // The captcha is read through data again rather than
                                        // through a module local. A missing link in that chain
                                        // passes null.
                                        fragment.navigateToInitOkyc(captchaB64)
                                    }

                                    "authenticate-okyc" -> {
                                    }

                                    "aadhaar-details-display" -> {
                                        val gson = Gson()
                                        // A null module data object again becomes the text "null"
                                        // under "kyc_data".
                                        val kycDataJson = gson.toJson(data?.module?.data)
                                        val bundle = Bundle().apply {
                                            putString("kyc_data", kycDataJson)
                                        }
                                        val transaction =
                                            fragment.parentFragmentManager.beginTransaction()
                                        val confirmFragment = ConfirmAadharFragment()
                                        confirmFragment.arguments = bundle
                                        transaction.replace(R.id.fragment_container, confirmFragment)
                                        transaction.addToBackStack(null)
                                        transaction.commit()
                                    }
                                }
                            }

                            "TERMINATED" -> {
                                // Polling stops first here, matching branch 0's order, and the
                                // host activity is then replaced by ActivityLoanRejection.
                                fragment.cancelAadharPolling()
                                val dialog =
                                    fragment.parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment
                                dialog?.j()
                                fragment.startActivity(
                                    Intent(
                                        fragment.requireActivity(),
                                        ActivityLoanRejection::class.java
                                    )
                                )
                                fragment.requireActivity().finish()
                            }

                            "WAITING_FOR_ERROR_RECOVERY" -> {
                                // value.data is still smart-cast, so the error message is read
                                // without another cast.
                                recoverFromError(value.data.response?.data?.module?.error?.message, moduleName)
                            }
                        }
                    }

                    is ErrorResult -> {
                        val dialog =
                            fragment.parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment
                        dialog?.j()
                        // This branch reports errors with a long Toast from the fragment's context
                        // instead of a Snackbar, so no binding is needed. requireContext throws if
                        // the fragment is detached.
                        Toast.makeText(
                            fragment.requireContext(),
                            value.responseMessage ?: "Unknown Error",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    // Makes the when exhaustive for a null value, so an empty take is a no-op.
                    null -> {}
                }
            }
        }
    }

    /**
     * Every branch's error recovery: dismisses the progress dialog, stops the resend task and offers
     * a retry of [moduleName], starting at attempt 1 of 4. The retry dialog appears only when the
     * server supplies an error [message]; without one the user sees nothing further.
     */
    private fun recoverFromError(message: String?, moduleName: String) {
        val dialog =
            fragment.parentFragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment
        // Runs on every call, whether or not a message follows, so the dialog step and the polling
        // cancel happen even when nothing else is shown.
        dialog?.j()
        fragment.cancelAadharPolling()
        message?.let {
            // attempts 4 and currentAttempt 1 are fixed values on each call, so every recovery
            // starts the count afresh. The title comes from fragment.resources, which throws if
            // the fragment is detached.
            AppSupport.showErrorDialogFragment(
                activity = fragment.requireActivity(),
                attempts = 4,
                message = it,
                messageTitle = fragment.resources.getString(R.string.otp_failed_title),
                currentAttempt = 1,
                onRetryClick = {
                    fragment.retryStep(moduleName)
                }
            )
        }
    }
}
