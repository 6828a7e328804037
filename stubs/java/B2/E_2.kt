// Stand-in for WorkManager's WorkManagerImpl (obfuscated as B2.E_2), from its callers in app/tasks2/RetryAction.kt.
package B2

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.Scheduler

/** The WorkManager: [b] its context, [c] its configuration, [d] its database, [f] its schedulers. */
class E_2(
    @JvmField val b: Context,
    @JvmField val c: Configuration,
    @JvmField val d: WorkDatabase,
    @JvmField val f: List<Scheduler>
)
