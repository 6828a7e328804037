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
}
