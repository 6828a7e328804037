// Stand-in for an R8-merged runnable (kind, source), from its callers in DispatchRunnable.kt.
package app.callbacks;

/** The task a DispatchRunnable hands to its serial executor. */
public class TaskRunnable implements Runnable {
    public final int kind;
    public final Object source;

    public TaskRunnable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /** No library work stands behind this kind here. */
    @Override
    public void run() {
    }
}
