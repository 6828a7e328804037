// Stand-in for Sentry's tape ObjectQueue (obfuscated as io.sentry.cache.tape.f_2), from its callers in
// app/tasks3/DispatchRunnable.kt: the queue is the file that holds its objects.
package io.sentry.cache.tape

import java.io.File

/** A queue of objects kept in [file]. */
class f_2<T>(private val file: File) {
    /** clear(): the queue's file is removed. */
    fun clear() {
        // Deletes the file here, where Sentry's queue empties the file and keeps it.
        file.delete()
    }
}
