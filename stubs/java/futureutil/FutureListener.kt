// Stand-in for CameraX's FutureCallback, from its callers in TaggedHolder.kt.
package futureutil

/** Told how a future ended. */
interface FutureListener {
    fun onSuccess(result: Any?)

    fun onFailed(th: Throwable)
}
