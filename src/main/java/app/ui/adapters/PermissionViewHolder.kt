/*
 * Holds the title and description views of one permission row, which MultiTypeAdapter fills from a
 * PermissionItem.
 */
package app.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirofen.R

class PermissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleView: TextView = view.findViewById(R.id.txtPermissionTitle)
    val descriptionView: TextView = view.findViewById(R.id.txtPermissionDescription)
}
