// Stand-in for Play services tasks' direct executor (zzu), from its callers in CompatUtils.kt.
package support;

import java.util.concurrent.Executor;

/** Runs each command at once on the calling thread. */
public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
