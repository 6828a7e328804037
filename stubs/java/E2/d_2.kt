// Stand-in for WorkManager's SystemJobScheduler statics (obfuscated as E2.d_2), from its callers in app/tasks2/RetryAction.kt.
package E2

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context

/** JobScheduler helpers of WorkManager's SystemJobScheduler. */
object d_2 {
    /** getPendingJobs(context, jobScheduler): the pending jobs run by WorkManager's SystemJobService, or null. */
    @JvmStatic
    fun e(context: Context, jobScheduler: JobScheduler?): List<JobInfo>? {
        val jobs = try {
            jobScheduler?.allPendingJobs
        } catch (t: Throwable) {
            null
        } ?: return null
        val service = ComponentName(context, "androidx.work.impl.background.systemjob.SystemJobService")
        return jobs.filter { it.service == service }
    }

    /** cancelJobById(jobScheduler, id); a failure to cancel is ignored. */
    @JvmStatic
    fun b(jobScheduler: JobScheduler?, id: Int) {
        try {
            jobScheduler?.cancel(id)
        } catch (t: Throwable) {
        }
    }
}
