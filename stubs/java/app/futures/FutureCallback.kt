// Stands in for CameraX's futures FutureCallback (Guava's shape) under the renamed name
// app.futures.FutureCallback.
package app.futures

/** Told how a future completed. */
interface FutureCallback {
    fun onSuccess(result: Any?)

    fun onFailure(t: Throwable)
}
