package app.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The loading row LoanAdapter shows after the loans while the next page is on its way. */
class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
