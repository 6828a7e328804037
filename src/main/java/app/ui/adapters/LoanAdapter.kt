/*
 * Lists the loans in its mutable loans list and adds one footer row after them when showFooter is
 * true. Each loan row shows the amount, the reformatted disbursal date, the account number and a
 * status badge whose background depends on the status. A tap on a row goes through
 * ActionClickListener back to the onItemClick callback with that loan. The footer row is created
 * but given no data.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loan.StatementResponseCallback
import com.mirofen.R
import com.mirofen.models.LoanContent
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class LoanAdapter(val onItemClick: StatementResponseCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val loans = ArrayList<LoanContent>()
    /**
     * Changing loans or showFooter does not notify the RecyclerView, so whoever changes them must
     * call a notify method afterward.
     */
    var showFooter = false

    override fun getItemCount(): Int =  loans.size+ if (showFooter) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 loans and showFooter true, getItemCount is 4 and position 3 gets type 1,
        // the footer; with showFooter false, every position is type 0.
        return if (position == loans.size && showFooter) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loan, parent, false)
            LoanViewHolder(this, view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_footer, parent, false)
            FooterViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val loanHolder = holder as LoanViewHolder
            val loan = loans[position]
            loanHolder.amountView.text = loan.principalLoanAmount.toString()
            // disbursal date comes as yyyy-MM-dd and is shown as dd-MM-yyyy
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            // Shows nothing if the date does not parse as yyyy-MM-dd, e.g. a null date becomes the
            // text "null".
            val date = try { inputFormat.parse(loan.disbursalDate.toString()) } catch (e: ParseException) { null }
            loanHolder.dateView.text = if (date != null) outputFormat.format(date) else ""
            loanHolder.accountNumberView.text = loan.loanAccountNumber
            loanHolder.statusView.text = loan.loanStatus
            // Any status other than the three listed gets the same background as CLOSED.
            loan.loanStatus.let { status ->
                when (status) {
                    "ACTIVE" -> loanHolder.statusView.background = holder.itemView.context?.getDrawable(R.drawable.rectangle_filled_active_28dp)
                    "CLOSED" -> loanHolder.statusView.background = holder.itemView.context?.getDrawable(R.drawable.rectangle_filled_28dp)
                    "OVERDUE" -> loanHolder.statusView.background = holder.itemView.context?.getDrawable(R.drawable.rectangle_filled_overdue_28dp)
                    else -> {
                        loanHolder.statusView.background = holder.itemView.context?.getDrawable(R.drawable.rectangle_filled_28dp)
                    }
                }
            }
            // owner is the adapter, so the type 0 branch of ActionClickListener calls this
            // adapter's onItemClick with the bound loan.
            loanHolder.itemView.setOnClickListener(ActionClickListener(owner = loanHolder.adapter, actionType = 0, payload = loan))
        }
    }

}
