// Stand-in for Play services' ListenerHolder.Notifier (a location update handed to its listener), from its callers in TaggedHolder.kt.
package location

/** Hands one location update to [listener]. */
interface LocationNotifier<L> {
    fun deliverLocation(listener: L)
}
