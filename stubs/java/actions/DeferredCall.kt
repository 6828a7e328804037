// Stand-in for a deferred call (a kotlin Function0 under the renamed actions.DeferredCall), from its callers in
// app/tasks3/DispatchRunnable.kt.
package actions

/** A call to run later. */
typealias DeferredCall = () -> Any?
