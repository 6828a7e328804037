// Stand-in for com.google.android.gms.tasks.Task (renamed), from its callers in CompatUtils.kt.
package tasks;

import java.util.concurrent.Executor;

/** An asynchronous operation's outcome. */
public abstract class Task extends PendingTask {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract Task addSuccessListener(Executor executor, SuccessListener listener);

    public abstract Task addFailureListener(Executor executor, FailureListener listener);

    @Override
    public Exception getError() {
        return getException();
    }
}
