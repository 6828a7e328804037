// Stand-in for WorkManager's CancelWorkRunnable.cancel (R8-renamed), from its callers in DispatchRunnable2.kt.
package workcancel;

import androidx.work.impl.WorkManagerImpl;

import java.util.UUID;

/** Cancels work by id. */
public final class WorkCanceller {
    private WorkCanceller() {
    }

    /** Cancels the work [workSpecId] through the served WorkManager. */
    public static void cancel(WorkManagerImpl workManager, String workSpecId) {
        // Unlike WorkManager's cancel, this queues the cancel and throws on ids that are not
        // UUIDs.
        workManager.cancelWorkById(UUID.fromString(workSpecId));
    }
}
