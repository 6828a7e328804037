// Stand-in for CameraX's Preview.SurfaceProvider (R8-renamed), from its callers in TypedWrapper.java.
package shared;

/** Told when a preview asks for a surface. */
public interface SurfaceRequestHandler {
    void onSurfaceRequested(SurfaceRequestData request);
}
