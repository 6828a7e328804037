// Stands in for RecyclerView.ItemAnimator.ItemHolderInfo; no app job reaches the merged mode.
package iteminfo

/** A holder's bounds before or after a layout. */
open class ItemInfo
