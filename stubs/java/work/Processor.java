// Stand-in for WorkManager's Processor (R8-renamed), from its callers in DispatchRunnable2.kt.
package work;

import java.util.ArrayList;

/** Runs work; its execution listeners are read under its lock. */
public class Processor {
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> executionListeners = new ArrayList<>();

    // Members called by app/callbacks/DeferredRunnable.kt (kinds 4 and 5)

    public static final String TAG = "Processor";

    private final java.util.HashMap<String, app.worker.WorkRunner> runners = new java.util.HashMap<>();

    /** The execution listeners. */
    public ArrayList<ExecutionListener> getListeners() {
        return executionListeners;
    }

    /** The runner of a work spec id, if one is registered. */
    public app.worker.WorkRunner getRunner(String workSpecId) {
        return runners.get(workSpecId);
    }

    /** Drops the runner of a work spec id. */
    public app.worker.WorkRunner removeRunner(String workSpecId) {
        return runners.remove(workSpecId);
    }

    /** This stand-in runs no work, so nothing is started: false. */
    public boolean startWork(androidx.work.impl.StartStopToken token, androidx.work.WorkerParameters.RuntimeExtras extras) {
        return false;
    }
}
