// Stand-in for Play services Tasks.whenAll's counting callback (zzaf), from its callers in CompatUtils.kt.
package tasks;

import java.util.concurrent.ExecutionException;

/** Completes the parent once every one of the counted tasks has ended. */
public final class CountDownCallback implements SuccessListener, FailureListener, CancelListener {
    private final Object lock = new Object();
    private final int total;
    private final TaskImpl parent;
    private int succeeded;
    private int failed;
    private int canceledCount;
    private Exception exception;

    public CountDownCallback(int total, TaskImpl parent) {
        this.total = total;
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        synchronized (lock) {
            succeeded++;
            completeIfDone();
        }
    }

    @Override
    public void onFailure(Exception e) {
        synchronized (lock) {
            failed++;
            exception = e;
            completeIfDone();
        }
    }

    @Override
    public void onCanceled() {
        synchronized (lock) {
            canceledCount++;
            completeIfDone();
        }
    }

    private void completeIfDone() {
        if (succeeded + failed + canceledCount != total) return;
        if (exception != null) {
            parent.setException(new ExecutionException(failed + " out of " + total + " underlying tasks failed", exception));
        } else if (canceledCount > 0) {
            parent.trySetCanceled();
        } else {
            parent.setResult(null);
        }
    }
}
