// Stand-in for Compose runtime's SnapshotStateObserver (obfuscated as n0.p_2), from its callers in app/tasks2/RetryAction.kt.
package n0

/**
 * Observes snapshot state reads per scope: [g] its lock, [c] set while notifications are sent,
 * [f] its scope maps.
 */
class p_2 {
    @JvmField
    val g: Any = Any()

    @JvmField
    var c: Boolean = false

    @JvmField
    val f: MutableVector = MutableVector()

    /** drainChanges(): whether pending state changes were taken; this stand-in gets no change notices. */
    fun a(): Boolean = false
}
