// Stands in for androidx.fragment.app.BackStackRecord under its obfuscated name and members:
// e(fragment, containerId) = replace, c(name) = addToBackStack, g(allowStateLoss) = commit. It hands
// on to a real FragmentTransaction of the manager.
package androidx.fragment.app

/** A fragment transaction of [manager], begun on construction. */
class a_2(manager: FragmentManager) {
    private val transaction: FragmentTransaction = manager.beginTransaction()

    /** Replaces the fragment in the container with [fragment]. */
    fun e(fragment: Fragment, containerViewId: Int) {
        transaction.replace(containerViewId, fragment)
    }

    /** Adds the transaction to the back stack under [name]. */
    fun c(name: String?) {
        transaction.addToBackStack(name)
    }

    /** Commits, allowing state loss when [allowStateLoss] is set. */
    fun g(allowStateLoss: Boolean): Int =
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}
