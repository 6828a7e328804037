// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer under its obfuscated name (b set, d setException), from its callers in TaggedHolder.kt.
package androidx.concurrent.futures

/** Completes once: with a value (b) or a failure (d); later calls are refused. */
class k_2<T> {
    @JvmField
    var done = false

    @JvmField
    var value: T? = null

    @JvmField
    var failure: Throwable? = null

    /** Completes with [value]; false when already complete. */
    @Synchronized
    fun b(value: T): Boolean {
        if (done) return false
        // No future is completed, unlike in the library's Completer.
        done = true
        this.value = value
        return true
    }

    /** Fails with [th]; false when already complete. */
    @Synchronized
    fun d(th: Throwable): Boolean {
        if (done) return false
        done = true
        failure = th
        return true
    }
}
