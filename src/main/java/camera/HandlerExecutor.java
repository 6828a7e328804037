package camera;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Adapts an Android Handler to Executor, with behaviour chosen by kind. Kind 0 posts only while
 * the handler's looper thread is alive. It drops the command without notice when the thread is not
 * alive or a check throws. Any other kind rejects a null command and throws
 * RejectedExecutionException when post returns false.
 */
public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Handler handler;

    public HandlerExecutor(Handler handler, int kind) {
            this.kind = kind;
            this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind){
            case 0:
                if (this.handler != null) {
                    try {
                        // Checks looper, thread and liveness so that posting to a dead thread is
                        // skipped instead of queued.
                        if (this.handler.getLooper() != null && this.handler.getLooper().getThread() != null && this.handler.getLooper().getThread().isAlive()) {
                            this.handler.post(command);
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            default:
                Objects.requireNonNull(command);
                Handler target = this.handler;
                // Handler.post returns false when the looper is quitting, and that case becomes
                // the Executor rejection contract.
                if (!target.post(command)) {
                    throw new RejectedExecutionException(target + " is shutting down");
                }
                break;
        }
    }
}
