// Stand-in for WorkManager's EnqueueUtils (obfuscated as K2.g_2), from its callers in app/tasks2/RetryAction.kt.
package K2

import B2.WorkDatabase
import B2.x_2
import androidx.work.Configuration

/** Checks made before a continuation is enqueued. */
object g_2 {
    /**
     * checkContentUriTriggerWorkerLimits(database, configuration, continuation): this stand-in's
     * continuations hold no work requests, so none adds a content-URI trigger to count.
     */
    @JvmStatic
    fun b(database: WorkDatabase, configuration: Configuration, continuation: x_2) {
    }
}
