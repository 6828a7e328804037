// Stand-in for CameraX's Futures.propagate (R8-renamed), from its callers in DispatchRunnable2.kt.
package futureutil;

import androidx.concurrent.futures.k_2;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

/** Passes a future's outcome on to a completer. */
public final class FutureChain {
    private FutureChain() {
    }

    /** When [input] completes, sets [completer] with its value or failure on [executor]; a cancelled completer cancels the input when [propagateCancel]. */
    public static void propagate(boolean propagateCancel, CompletableFuture<Object> input, k_2<Object> completer, Executor executor) {
        // Ignores propagateCancel; in CameraX, cancelling the completer cancels input.
        input.whenComplete((value, failure) -> executor.execute(() -> {
            if (failure == null) {
                completer.b(value);
            } else {
                completer.d(failure instanceof CompletionException && failure.getCause() != null ? failure.getCause() : failure);
            }
        }));
    }
}
