// Stands in for RecyclerView.ViewHolder as the item animator's key; no app job reaches the merged mode.
package recycler

/** A view holder key. */
open class ItemViewHolder
