package app.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The last row of the loan list while the next page loads: item_footer, a progress bar.
 */
class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
