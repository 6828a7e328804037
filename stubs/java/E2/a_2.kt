// Stand-in for WorkManager's JobScheduler namespace helper (obfuscated as E2.a_2), from its callers in app/tasks2/RetryAction.kt.
package E2

import android.app.job.JobScheduler
import android.content.Context
import androidx.annotation.RequiresApi

/** WorkManager's own JobScheduler namespace (API 34 and above). */
object a_2 {
    @JvmStatic
    @RequiresApi(34)
    fun b(context: Context): JobScheduler =
        (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler)
            .forNamespace("androidx.work.systemjobscheduler")
}
