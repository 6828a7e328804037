// Stand-in for CameraX's Futures (R8-renamed: wrap = nonCancellationPropagating, transform = transformAsync), from its callers in CallbackHolder.kt.
package app.futures;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import app.tasks.ListenableTask;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Future helpers, handed on to CameraX's Futures. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** A future that completes with the input but whose cancelling leaves the input running. */
    public static ListenableTask wrap(ListenableFuture<?> input) {
        return new Task(Futures.nonCancellationPropagating(input));
    }

    /** The input's result passed through an asynchronous function on the executor. */
    @SuppressWarnings("unchecked")
    public static ListenableFuture<Object> transform(ListenableFuture<?> input,
            AsyncFunction<Object, Object> function, Executor executor) {
        return Futures.transformAsync((ListenableFuture<Object>) input, function, executor);
    }

    /** A ListenableTask over another future. */
    static class Task implements ListenableTask {
        private final ListenableFuture<?> delegate;

        Task(ListenableFuture<?> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            delegate.addListener(listener, executor);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return delegate.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return delegate.isCancelled();
        }

        @Override
        public boolean isDone() {
            return delegate.isDone();
        }

        @Override
        public Object get() throws InterruptedException, ExecutionException {
            return delegate.get();
        }

        @Override
        public Object get(long timeout, TimeUnit unit)
                throws InterruptedException, ExecutionException, TimeoutException {
            return delegate.get(timeout, unit);
        }
    }
}
