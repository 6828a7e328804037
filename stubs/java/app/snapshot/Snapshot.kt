// Stands in for Compose runtime's snapshot internals under renamed names (LambdaDispatcher kinds 9
// and 10: opening a snapshot, recording a state read). No Compose UI runs in the app; these hold the
// state the dispatcher reads and writes.
package app.snapshot

import app.cache.ValueCountMap

/** androidx.compose.runtime.snapshots.Snapshot: a snapshot and its id. */
open class Snapshot(private val id: Int) {
    fun id(): Int = id
}

/** SnapshotIdSet: the ids of the open snapshots. */
class IdSet(val ids: Set<Int> = emptySet()) {
    /** The set with [id] added. */
    fun including(id: Int): IdSet = IdSet(ids + id)
}

/** The global snapshot registry: its lock and the ids of the open snapshots. */
object SnapshotRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    var openIds = IdSet()
}

/** SnapshotStateObserver: the observed scope map whose reads are recorded. */
class StateObserver {
    @JvmField
    val lock = Any()

    @JvmField
    var currentMap: ScopeMap? = null

    /** ObservedScopeMap: the scope being observed now and the reads recorded per scope. */
    class ScopeMap {
        @JvmField
        var currentScope: Any? = null

        @JvmField
        var currentToken: Int = 0

        @JvmField
        var currentScopeReads: ValueCountMap? = null

        @JvmField
        val scopeToReads = HashMap<Any, ValueCountMap>()

        /** Counts [value] as read by [scope] in the pass [token]. */
        fun recordRead(value: Any?, token: Int, scope: Any, reads: ValueCountMap) {
            // Unlike Compose, this ignores scope and only stores the token for value.
            reads.counts[value] = token
        }
    }
}
