// Stand-in for Compose runtime's SnapshotStateObserver.ObservedScopeMap (obfuscated as n0.o), from its callers
// in app/tasks2/RetryAction.kt.
package n0

/** The scopes of one onChanged callback: [a] the callback, [g] the scopes invalidated since the last notice. */
class o(@JvmField val a: (Any?) -> Unit) {
    @JvmField
    val g: ScatterSet = ScatterSet()
}
