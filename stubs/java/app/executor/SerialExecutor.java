// Stand-in for a serial executor (R8-renamed), from its callers in DispatchRunnable.kt.
package app.executor;

import java.util.concurrent.Executor;

/** Runs its tasks one after another, in the order given. */
public interface SerialExecutor extends Executor {
}
