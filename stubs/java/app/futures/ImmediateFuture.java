// Stand-in for CameraX's ImmediateFuture (R8-renamed), from its callers in CallbackHolder.kt.
package app.futures;

import androidx.camera.core.impl.utils.futures.Futures;

import app.tasks.ListenableTask;

/** Futures that are complete from the start. */
public final class ImmediateFuture {
    private ImmediateFuture() {
    }

    /** A future already complete with null. */
    public static final ListenableTask EMPTY = new FutureUtils.Task(Futures.immediateFuture(null));
}
