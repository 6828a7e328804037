// Stand-in for CameraX's ListFuture (R8-renamed), from its callers in CallbackHolder.kt.
package app.futures;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * The list of the futures' results once all are done: when allMustSucceed, a failure of one fails it, else a
 * failed or cancelled future gives null in its place. Handed on to CameraX's Futures, which complete it directly.
 */
public class ListFuture extends FutureUtils.Task {
    public final Executor executor;

    public ListFuture(List<? extends ListenableFuture<?>> futures, boolean allMustSucceed, Executor executor) {
        super(allMustSucceed ? Futures.allAsList(futures) : Futures.successfulAsList(futures));
        this.executor = executor;
    }
}
