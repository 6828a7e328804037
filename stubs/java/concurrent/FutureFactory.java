// Stand-in for concurrent-futures' CallbackToFutureAdapter.getFuture (R8-renamed), from its callers in DispatchRunnable2.kt.
package concurrent;

import java.util.concurrent.CompletableFuture;

/** Makes a future that a resolver completes. */
public final class FutureFactory {
    private FutureFactory() {
    }

    /** Completes the future it is handed. */
    public interface Resolver {
        void attach(CompletableFuture<Object> future);
    }

    public static CompletableFuture<Object> create(Resolver resolver) {
        CompletableFuture<Object> future = new CompletableFuture<>();
        // A resolver that throws here throws to the caller; CallbackToFutureAdapter fails the
        // future instead.
        resolver.attach(future);
        return future;
    }
}
