// Stand-in for CameraX's Observable.Observer, from its callers in TaggedHolder.kt.
package listeners

/** Told each new value of an observable, or its error. */
interface ValueListener {
    fun onValue(value: Any?)

    fun onError(th: Throwable)
}
