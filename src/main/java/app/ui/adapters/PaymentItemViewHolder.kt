/*
 * Holds the index, date, amount and status text views of one payment row, looked up once so the
 * payment branch of MultiTypeAdapter can fill and restyle them.
 */
package app.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirofen.R

 class PaymentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val indexView: TextView = itemView.findViewById(R.id.tvIndex)
        val dateView: TextView = itemView.findViewById(R.id.tvDate)
        val amountView: TextView = itemView.findViewById(R.id.tvAmount)
        val statusView: TextView = itemView.findViewById(R.id.tvStatus)
    }
