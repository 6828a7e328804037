/*
 * Caches a loan row's amount, date, account number and status views, and keeps the owning
 * LoanAdapter so binding code can pass it to the row's click listener.
 */
package app.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirofen.R

class LoanViewHolder(
    val adapter: LoanAdapter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    val amountView: TextView = itemView.findViewById(R.id.tvLoanAmount)
    val dateView: TextView = itemView.findViewById(R.id.tvDisbursalDate)
    val accountNumberView: TextView = itemView.findViewById(R.id.tvAccountNumber)
    val statusView: TextView = itemView.findViewById(R.id.tvLoanStatus)
}
