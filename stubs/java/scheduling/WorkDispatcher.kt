// Stand-in for the holder of Sentry replay's executor (renamed scheduling.WorkDispatcher, unidentified), from its
// callers in app/tasks3/DispatchRunnable.kt.
package scheduling

/** Holds the [executor] its work is submitted to. */
class WorkDispatcher(@JvmField val executor: Any)
