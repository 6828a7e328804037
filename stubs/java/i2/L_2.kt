// Stands in for androidx.recyclerview.widget.RecyclerView.OnScrollListener under its obfuscated name
// i2.L_2 (b = onScrolled); the real listener hands each scroll on to b.
package i2

import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView scroll listener whose subclasses override b (onScrolled). */
abstract class L_2 : RecyclerView.OnScrollListener() {
    /** Called after the list scrolled by dx, dy. */
    open fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        b(recyclerView, dx, dy)
    }
}
