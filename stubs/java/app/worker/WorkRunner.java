// Stand-in for WorkManager's WorkerWrapper (renamed), from its callers in app/callbacks/DeferredRunnable.kt.
package app.worker;

import androidx.work.impl.model.WorkSpec;

/** Runs one work spec. */
public class WorkRunner {
    public final WorkSpec spec;

    public WorkRunner(WorkSpec spec) {
        this.spec = spec;
    }
}
