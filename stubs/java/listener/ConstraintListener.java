// Stand-in for WorkManager's ConstraintListener (R8-renamed), from its callers in DispatchRunnable2.kt.
package listener;

/** Told when a constraint's state changes. */
public interface ConstraintListener {
    void onConstraintChanged(Object newValue);
}
