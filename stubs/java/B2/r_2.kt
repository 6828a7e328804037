// Stand-in for WorkManager's Schedulers (obfuscated as B2.r_2), from its callers in app/tasks2/RetryAction.kt.
package B2

import androidx.work.Configuration
import androidx.work.impl.Scheduler

/** Hands eligible work to the schedulers. */
object r_2 {
    /**
     * schedule(configuration, database, schedulers): this stand-in's database holds no work specs
     * to read, so no scheduler is given anything.
     */
    @JvmStatic
    fun b(configuration: Configuration, database: WorkDatabase, schedulers: List<Scheduler>) {
    }
}
