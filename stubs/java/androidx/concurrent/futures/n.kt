// Stand-in for concurrent-futures' CallbackToFutureAdapter.SafeFuture (obfuscated as n; Y its delegate), from its
// callers in app/callbacks/DeferredRunnable.kt.
package androidx.concurrent.futures

import java.util.concurrent.Future

/** A future that hands on to its delegate [Y]. */
class n<T>(@JvmField val Y: Future<T>)
