// Stand-in for Sentry replay's executor (renamed execution.TaskRunner), from its callers in app/tasks3/DispatchRunnable.kt.
package execution

import java.util.concurrent.Future

/** Runs tasks off the caller's thread. */
interface TaskRunner {
    fun submit(task: Runnable): Future<*>
}
