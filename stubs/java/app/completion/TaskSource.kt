// Stands in for Play services' TaskCompletionSource under the renamed name app.completion.TaskSource:
// a pending task that is failed with setError.
package app.completion

/** A task completed from outside; [error] is set once it failed. */
class TaskSource {
    @Volatile
    var error: Exception? = null
        private set

    /** Fails the task. */
    fun setError(e: Exception) {
        // Unlike Play services' TaskCompletionSource, which throws once the task is complete, a
        // second call here replaces the error.
        error = e
    }
}
