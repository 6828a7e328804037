/*
 * Looks up the four views of one bank account row once, when the row is created, so
 * BankAccountAdapter can fill them on every bind without searching the layout again.
 */
package app.ui.adapters

import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirofen.R

class BankAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: RelativeLayout = itemView.findViewById(R.id.bankAccountContainer)
        val bankNameView: TextView = itemView.findViewById(R.id.bankName)
        val accountNumberView: TextView = itemView.findViewById(R.id.accountNumber)
        val radioButton: RadioButton = itemView.findViewById(R.id.radioBank)
    }
