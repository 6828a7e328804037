// Stand-in for Play services Tasks.call's runnable (zzz, merged under a kind), from its callers in CompatUtils.kt.
package work;

import java.util.concurrent.Callable;

import tasks.TaskImpl;

/** Runs the callable and completes the task with its value or its failure. */
public final class CallableRunnable implements Runnable {
    private final int kind;
    private final TaskImpl task;
    private final Callable<?> callable;

    public CallableRunnable(int kind, TaskImpl task, Callable<?> callable) {
        this.kind = kind;
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable t) {
            task.setException(new RuntimeException(t));
        }
    }
}
