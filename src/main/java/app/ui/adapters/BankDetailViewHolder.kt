/*
 * Holds the bank name and masked account text views of one bank detail row, looked up once at
 * creation.
 */
package app.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirofen.R

class BankDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bankNameView: TextView = view.findViewById(R.id.bankName)
        val maskedAccountView: TextView = view.findViewById(R.id.accountMask)
    }
