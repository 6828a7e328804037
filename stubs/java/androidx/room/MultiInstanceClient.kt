// Stand-in for Room's MultiInstanceInvalidationClient and its callback (internal to the served Room, so
// Kotlin may not name them; R8 made the callback's body the static b), from their callers in DispatchRunnable2.kt.
package androidx.room

/** Keeps [invalidationTracker] in step with the database's other instances. */
class MultiInstanceClient(@JvmField val invalidationTracker: InvalidationTracker)

/** The client's invalidation callback. */
object MultiInstanceClientCallback {
    /** Tells the client's tracker that [tables] changed in another instance. */
    @JvmStatic
    fun b(client: MultiInstanceClient, tables: Array<String?>) {
        client.invalidationTracker.notifyObserversByTableNames(*tables.filterNotNull().toTypedArray())
    }
}
