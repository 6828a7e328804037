// Stand-in for a pending action (renamed support.PendingAction), from its callers in app/tasks3/DispatchRunnable.kt.
package support

/** An action to perform later. */
interface PendingAction {
    fun perform()
}
