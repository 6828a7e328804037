// Stand-in for Play services tasks' Task implementation (zzw), from its callers in CompatUtils.kt.
package tasks;

import java.util.Queue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/** A task completed by its owner through setResult, setException or trySetCanceled. */
public class TaskImpl extends Task {
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;

    /** Whether the task ended canceled. */
    public volatile boolean canceled;

    /** Listeners not yet run; dispatchIfComplete runs and drains them once the task has completed. */
    public final Queue<ForwardingListener> listeners = new ConcurrentLinkedQueue<>();

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new CancellationException("Task is already canceled.");
            // Play services throws RuntimeExecutionException here; this stub throws its plain
            // RuntimeException supertype.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task addSuccessListener(Executor executor, SuccessListener listener) {
        listeners.add(new ForwardingListener(executor, listener, ForwardingListener.SUCCESS));
        dispatchIfComplete();
        return this;
    }

    @Override
    public Task addFailureListener(Executor executor, FailureListener listener) {
        listeners.add(new ForwardingListener(executor, listener, ForwardingListener.FAILURE));
        dispatchIfComplete();
        return this;
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
        }
        dispatchIfComplete();
    }

    public void setException(Exception e) {
        // Null is not rejected here, unlike Play services; the task then reads as successful.
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            exception = e;
        }
        dispatchIfComplete();
    }

    /** Ends the task canceled unless it has already completed. */
    public boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            canceled = true;
        }
        dispatchIfComplete();
        return true;
    }

    /** Runs every waiting listener once the task has completed. */
    public void dispatchIfComplete() {
        if (!isComplete()) return;
        ForwardingListener next;
        while ((next = listeners.poll()) != null) {
            next.onComplete(this);
        }
    }
}
