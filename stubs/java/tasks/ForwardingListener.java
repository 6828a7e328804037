// Stand-in for Play services tasks' listener entry (zzq family; zzh for cancels), from its callers in CompatUtils.kt.
package tasks;

import java.util.concurrent.Executor;

/** One listener waiting on a task, run on its executor when the task ends with the outcome it wants. */
public class ForwardingListener {
    static final int SUCCESS = 0;
    static final int FAILURE = 1;
    static final int CANCELED = 2;

    private final Executor executor;
    private final Object listener;
    private final int kind;

    public ForwardingListener(Executor executor, CancelListener listener) {
        this(executor, listener, CANCELED);
    }

    ForwardingListener(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    /** Called once the task has completed. */
    void onComplete(TaskImpl task) {
        if (kind == SUCCESS) {
            if (task.isSuccessful()) {
                Object result = task.getResult();
                executor.execute(() -> ((SuccessListener) listener).onSuccess(result));
            }
        } else if (kind == FAILURE) {
            Exception exception = task.getException();
            if (exception != null) {
                executor.execute(() -> ((FailureListener) listener).onFailure(exception));
            }
        } else if (task.canceled) {
            executor.execute(((CancelListener) listener)::onCanceled);
        }
    }
}
