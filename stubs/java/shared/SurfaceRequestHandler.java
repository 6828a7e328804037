// Stand-in for CameraX's Preview.SurfaceProvider (R8-renamed; also camerause.SurfaceRequestHandler), from its callers in DispatchRunnable2.kt.
package shared;

/** Given each surface request of a preview. */
public interface SurfaceRequestHandler {
    void onSurfaceRequested(SurfaceRequestData request);
}
