// Stand-in for WorkManager's ExecutionListener (R8-renamed), from its callers in DispatchRunnable2.kt.
package work;

import app.dispatch.WorkGenerationalId;

/** Told when a work has run. */
public interface ExecutionListener {
    void onExecuted(WorkGenerationalId id, boolean needsReschedule);
}
