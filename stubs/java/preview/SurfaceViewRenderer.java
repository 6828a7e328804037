// Stand-in for CameraX's SurfaceViewImplementation (R8-renamed), from its callers in TypedWrapper.java.
package preview;

import android.widget.FrameLayout;

/** The SurfaceView preview. */
public class SurfaceViewRenderer extends PreviewRenderer {
    public SurfaceViewRenderer(FrameLayout parent, Object transform) {
        super(parent, transform);
    }
}
