// Stands in for kotlinx.coroutines.Job.Key and Job under the obfuscated names the code reads
// (b6.JobKeyHolder.key, b6.CancellableJob).
package b6

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** The key of a coroutine context's job. */
object JobKeyHolder {
    @JvmField
    val key: CoroutineContext.Key<Job> = Job
}

/** A coroutine job: cancel(cause) is the real Job.cancel. */
typealias CancellableJob = Job
