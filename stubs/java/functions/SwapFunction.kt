// Stand-in for an R8-merged one-argument function (renamed functions.SwapFunction), from its callers in
// app/tasks3/DispatchRunnable.kt: kind 16 is Sentry replay's RootViewsSpy swap of the window manager's root views.
package functions

import android.view.View

/** Gives the list of root views to put in place of [rootViews]. */
class SwapFunction(private val kind: Int, private val target: Any) : (ArrayList<View>) -> ArrayList<View> {
    /** This stand-in keeps no root-view listeners, so the list stays as it is. */
    override fun invoke(rootViews: ArrayList<View>): ArrayList<View> = rootViews
}
