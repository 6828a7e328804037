// Stand-in for DataStore's State hierarchy (State, Data, ReadException, Final, UnInitialized; R8-renamed), from its callers in CameraWrapper.kt.
package store

/** A data store's cached state, with the version it was read at. */
abstract class StoreState(val version: Int)

/** Data read at [version]. */
class DataState(val value: Any?, val hashCode: Int, version: Int) : StoreState(version)

/** A read that failed. */
class ReadErrorState(val readException: Throwable, version: Int) : StoreState(version)

/** The store is closed; this state never changes. */
class FinalState(val finalException: Throwable) : StoreState(Int.MAX_VALUE)

/** Nothing read yet. */
object UninitializedState : StoreState(-1)
