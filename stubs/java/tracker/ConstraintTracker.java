// Stand-in for WorkManager's ConstraintTracker (R8-renamed), from its callers in DispatchRunnable2.kt.
package tracker;

/** Tracks one constraint's state. */
public class ConstraintTracker {
    public Object currentState;
}
