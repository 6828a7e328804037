// Stand-in for CameraX's PreviewViewImplementation (R8-renamed), from its callers in TypedWrapper.java.
package preview;

import android.widget.FrameLayout;

import app.callbacks.TypedCallback;

import shared.SurfaceRequestData;

/** Shows the preview in its parent: keeps the request it was given and who to tell when the surface is free. */
public class PreviewRenderer {
    public FrameLayout parent;
    public Object transform;
    public SurfaceRequestData request;
    public TypedCallback onSurfaceNotInUse;

    public PreviewRenderer() {
    }

    public PreviewRenderer(FrameLayout parent, Object transform) {
        this.parent = parent;
        this.transform = transform;
    }

    /** Takes the surface request (onSurfaceRequested). */
    public void requestSurface(SurfaceRequestData request, TypedCallback onSurfaceNotInUse) {
        this.request = request;
        this.onSurfaceNotInUse = onSurfaceNotInUse;
    }
}
