// Stands in for kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher under the obfuscated name
// i6.DispatcherHolder: the main-thread dispatcher (Dispatchers.Main).
package i6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main dispatcher. */
object DispatcherHolder {
    @JvmField
    val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
}
