/*
 * Handles two buttons on the bank list screen, and kind chooses which one. Kind 0 sends the
 * selected bank to the view model as an existing account. Any other kind opens the bank account
 * details screen. Kind 0 reads the adapter's selected position, where -1 means no bank is
 * selected.
 */
package app.loan

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.mirofen.models.BankDetails
import com.mirofen.models.ExistingAccount
import com.mirofen.ui.ActivityBankAccountDetails
import com.mirofen.ui.ActivityBankList

class BankListClickListener(
    private val list: ActivityBankList,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = list.adapter
                // Both a null adapter and a position of -1 give null here, and null leads to the
                // toast branch below.
                val selectedBank: BankDetails? =
                    adapter?.selectedPosition?.takeIf { it != -1 }
                        ?.let { adapter.bankList[it] }

                if (selectedBank != null) {
                    val account = ExistingAccount(
                        "USE_EXISTING",
                        selectedBank.accountId
                    )
                    // The button is disabled and the loading dialog is shown before the request,
                    // so a second tap cannot submit again while it runs.
                    list.binding.proceedButton.isEnabled = false
                    list.loadingDialog.show()
                    list.authToken?.let {
                        list.viewModel.initiatePanny(
                            it,
                            account
                        )
                    }
                } else {
                    list.binding.proceedButton.isEnabled = true
                    Toast.makeText(list, "Please select a bank first!", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // The add bank text is disabled here, and this listener never turns it back on.
                list.binding.addBankText.isEnabled = false
                val intent = Intent(list, ActivityBankAccountDetails::class.java)
                list.startActivity(intent)
            }
        }
    }
}
