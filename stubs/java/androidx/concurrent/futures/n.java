// Stand-in for concurrent-futures' CallbackToFutureAdapter.SafeFuture (R8-renamed; Y = its delegate), from its callers in CallbackHolder.kt.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future completed through its delegate Y; listeners run once Y is done. */
public class n<T> implements ListenableFuture<T> {
    public final CompletableFuture<T> Y = new CompletableFuture<>();

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Y.whenCompleteAsync((value, failure) -> listener.run(), executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // No completer is told, whereas the library's SafeFuture fires its cancellation listeners.
        return Y.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return Y.isCancelled();
    }

    @Override
    public boolean isDone() {
        return Y.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return Y.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return Y.get(timeout, unit);
    }
}
