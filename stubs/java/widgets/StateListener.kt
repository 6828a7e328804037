// Stand-in for a library view-state callback, from its callers in TaggedHolder.kt.
package widgets

/** Told a view's new state. */
interface StateListener {
    fun onStateChanged(state: Int)
}
