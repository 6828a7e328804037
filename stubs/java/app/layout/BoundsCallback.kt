// Stands in for RecyclerView's ViewBoundsCheck.Callback under the renamed name
// app.layout.BoundsCallback: the parent's bounds and its children's.
package app.layout

import android.view.View

/** The bounds a ViewBoundsCheck compares. */
interface BoundsCallback {
    fun getParentStart(): Int

    fun getParentEnd(): Int

    fun getChildAt(index: Int): View

    fun getChildStart(view: View): Int

    fun getChildEnd(view: View): Int
}
