// Stand-in for CameraX's SurfaceRequest (R8-renamed; also camerause.SurfaceRequest), from its callers in DispatchRunnable2.kt.
package shared;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import app.callbacks.TypedCallback;

import device.CameraHandle;

import java.util.concurrent.Executor;

/** A camera's request for a surface of a size. */
public class SurfaceRequestData {
    public final Size resolution;
    /** Whether the primary camera made the request (dual-camera processing). */
    public final boolean primary;

    /** Given by provideSurface. */
    public Surface surface;
    public Executor surfaceExecutor;
    public Consumer<Object> resultListener;
    /** Given by addCancellationListener. */
    public Executor cancellationExecutor;
    public Runnable cancellationListener;

    public SurfaceRequestData(Size resolution, boolean primary) {
        this.resolution = resolution;
        this.primary = primary;
    }

    public void addCancellationListener(Executor executor, Runnable listener) {
        // Replaces an earlier listener and never runs it; CameraX keeps each.
        cancellationExecutor = executor;
        cancellationListener = listener;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Object> resultListener) {
        // Only stored; the result listener is never called.
        this.surface = surface;
        this.surfaceExecutor = executor;
        this.resultListener = resultListener;
    }

    /** The camera the request comes from. */
    public CameraHandle camera;
    /** Given by setTransformationListener. */
    public Executor transformationExecutor;
    public TypedCallback transformationListener;

    /** Sets who is told of transformation changes, and on which executor. */
    public void setTransformationListener(Executor executor, TypedCallback listener) {
        transformationExecutor = executor;
        transformationListener = listener;
    }

    // Members called by app/callbacks/DeferredRunnable.kt (kind 11)

    /** Completed when the request is invalidated. */
    public final androidx.concurrent.futures.k_2<Void> completer = new androidx.concurrent.futures.k_2<>();

    /** Set once the request is closed. */
    public boolean closed;

    /** Closes the request. */
    public void close() {
        closed = true;
    }
}
