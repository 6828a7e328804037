/*
 * Shows a fixed list of bank accounts as single-choice rows, each with a bank name, a masked
 * account number and a radio button. selectedPosition is the only selection state and starts at -1
 * for no choice. A row tap stores that row's position and redraws every row, so only that row
 * looks selected.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirofen.R
import com.mirofen.models.BankDetails
import com.mirofen.utils.FormatUtils

class BankAccountAdapter(
    val bankList: List<BankDetails>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition = -1
    override fun getItemCount(): Int = bankList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bank_account, parent, false)
        return BankAccountViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bankDetail = holder as BankAccountViewHolder
        bankDetail.bankNameView.text = bankList[position].bankName.orEmpty()
        // A null account number is masked as an empty string.
        bankDetail.accountNumberView.text=FormatUtils.maskAccountNumber(bankList[position].accountNumber.orEmpty())
        bankDetail.radioButton.isChecked = selectedPosition == position
        if (selectedPosition == position) {
            bankDetail.container.setBackgroundResource(R.drawable.rounded_border_selector)
        } else {
            bankDetail.container.setBackgroundResource(R.drawable.bg_rounded_filled)
        }
        bankDetail.container.setOnClickListener {
            // Example: tapping row 2 sets selectedPosition to 2, and the full rebind checks row
            // 2's radio and gives it the border background, while the row chosen before goes back
            // to the filled one.
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
}
