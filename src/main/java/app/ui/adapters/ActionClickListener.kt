/*
 * Routes taps from several screens through one listener, where the integer actionType decides how
 * owner and payload are cast and used. Type 0 passes a loan row to its adapter's onItemClick, and
 * type 1 starts face capture from a selfie screen once its checkbox is ticked and the network is
 * validated. Every other value runs the repayment pay button logic. owner and payload are untyped,
 * so each caller must pass the types its branch casts to, or the cast throws at tap time.
 */
package app.ui.adapters

import ai.syvevia.faceclient.config.DTFaceConfig
import ai.syvevia.faceclient.ui.DTFaceActivity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.aadhaar.FaceMatchCallback
import app.aadhaar.SelfieFragment
import app.loan.RetryClickAction
import com.google.android.material.snackbar.Snackbar
import com.mirofen.R
import com.mirofen.models.LoanContent
import com.mirofen.models.LoanRepaymentModel
import com.mirofen.ui.ActivityRepaymentSummary
import com.mirofen.utils.ErrorDialogFragment
import java.util.UUID

class ActionClickListener(
    val actionType: Int,
    val owner: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // owner must be a LoanAdapter and payload a LoanContent, as LoanAdapter sets them
                // when it binds a row.
                val listener = owner as LoanAdapter
                listener.onItemClick(payload as LoanContent)
            }

            1->{
                val fragment = owner as SelfieFragment
                // The !! throws if the fragment's binding is null at tap time.
                val binding = fragment.binding!!
                val config = DTFaceConfig()
                // A fresh random id is made on every tap, even one that stops at the checks below.
                config.clientRefId = UUID.randomUUID().toString()
                // The terms checkbox is tested first; if it is unticked, only a toast shows and no
                // network check or launch happens.
                if(!binding.checkBox.isChecked) {
                    Toast.makeText(fragment.activity,
                        fragment.resources.getString(R.string.please_accept_tnc_for_take_selfie),
                        Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                val connectivityManager = fragment.requireActivity()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                // A null active network or null capabilities count as offline; otherwise the
                // network must report both internet and validated, so a connected but unvalidated
                // network also gets the no internet snackbar.
                val capabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null

                (capabilities != null &&
                        capabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        capabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_VALIDATED
                            )).let { isInternetConnected ->
                    if (isInternetConnected) {
                        // The button is disabled before the face activity starts, and this
                        // listener never enables it again.
                        binding.button.isEnabled = false
                        DTFaceActivity.start(
                            fragment.activity, config, FaceMatchCallback(
                                fragment,
                                payload as String
                            )
                        )
                    } else {
                        // -1 is the short snackbar duration
                        Snackbar.make(
                            binding.root,
                            fragment.resources.getString(R.string.msg_no_internet),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            else -> {
                // Any actionType other than 0 and 1 lands here, with owner as a possibly null
                // LoanRepaymentModel and payload as the ActivityRepaymentSummary.
                val repaymentModel = owner as LoanRepaymentModel?
                val emiDueCreated = repaymentModel?.loanDetails?.isEmiDueCreated == false && repaymentModel!!.loanDetails?.preClosureAmount == null
                val activity = payload as ActivityRepaymentSummary
                if (emiDueCreated) {
                    // In the blocked case the pay button stays usable and an error dialog is shown
                    // instead of paying.
                    activity.binding.btnPay.isEnabled = true
                    val message = activity.resources.getString(R.string.can_not_pay_as_payment_due_not_generated)
                    val messageTitle = activity.resources.getString(R.string.textRepaymentSummary)
                    val action = RetryClickAction(2)
                    val dialog = ErrorDialogFragment()
                    val bundle = Bundle()
                    bundle.putInt("attemptsLeft", 4)
                    bundle.putString("message", message)
                    bundle.putString("messageTitle", messageTitle)
                    bundle.putInt("currentAttempt", 1)
                    dialog.arguments = bundle
                    dialog.pendingResult = action
                    dialog.show(activity.supportFragmentManager, "OtpErrorDialog")
                } else {
                    // Otherwise the button is disabled and the loading dialog shown before the
                    // pay-in request, so the button cannot start a second request until something
                    // enables it again.
                    activity.binding.btnPay.isEnabled = false
                    activity.loadingDialog.show()
                    activity.viewModel.getPayInResponse(activity.authToken)
                }
            }
        }
    }
}
