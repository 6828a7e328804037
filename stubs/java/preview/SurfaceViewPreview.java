// Stand-in for CameraX view's SurfaceViewImplementation (R8-renamed), from its callers in DispatchRunnable2.kt.
package preview;

import android.util.Size;

import shared.SurfaceRequestData;

/** A preview's pending surface request, its target size and its frame update task. */
public class SurfaceViewPreview {
    public SurfaceRequestData surfaceRequest;
    public Size targetSize;
    public FrameUpdateTask frameUpdateTask;

    /** The pending frame update. */
    public interface FrameUpdateTask {
        void cancel();
    }

    // Members called by app/callbacks/DeferredRunnable.kt (kind 11)

    /** The SurfaceView the preview draws on. */
    public android.view.SurfaceView surfaceView;

    /** Takes surface requests for this preview. */
    public final SurfaceRequestCallback surfaceCallback = new SurfaceRequestCallback(this);

    /** SurfaceViewImplementation's SurfaceRequestCallback: the pending request and the size it wants. */
    public static class SurfaceRequestCallback {
        public final SurfaceViewPreview owner;
        public SurfaceRequestData surfaceRequest;
        public app.callbacks.SurfaceListener<Void> listener;
        public Size targetSize;
        /** Set once a surface was given to the request. */
        public boolean surfaceReady;
        /** Set when the surface was released, so the next request is closed at once. */
        public boolean released;

        public SurfaceRequestCallback(SurfaceViewPreview owner) {
            this.owner = owner;
        }

        /** Drops the previous request. */
        public void reset() {
            surfaceRequest = null;
        }

        /** This stand-in is told of no surface, so none can be given: false. */
        public boolean tryToComplete() {
            return false;
        }
    }
}
