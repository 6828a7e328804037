// Stand-in for WorkManager's Processor (R8-renamed), from its callers in DispatchRunnable2.kt.
package work;

import java.util.ArrayList;

/** Runs work; its execution listeners are read under its lock. */
public class Processor {
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> executionListeners = new ArrayList<>();
}
