// Stand-in for com.google.android.gms.tasks.TaskExecutors (renamed), from its callers in CompatUtils.kt.
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    private TaskExecutors() {
    }

    /** Runs each listener on the thread that completes the task. */
    public static final Executor DIRECT = new support.TaskExecutor();
}
