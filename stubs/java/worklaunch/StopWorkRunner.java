// Stand-in for WorkManager's TimeLimiter (R8-renamed), from its callers in DispatchRunnable2.kt.
package worklaunch;

import androidx.work.impl.WorkLauncher;

/** Stops work that ran out of time, through its launcher. */
public class StopWorkRunner {
    /**
     * Unlike TimeLimiter, nothing here tracks or stops work on timeout.
     */
    public final WorkLauncher stopper;

    public StopWorkRunner(WorkLauncher stopper) {
        this.stopper = stopper;
    }
}
