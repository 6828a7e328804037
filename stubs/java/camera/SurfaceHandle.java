// Stand-in for CameraX's DeferrableSurface (R8-renamed; release = decrementUseCount/close), from its callers in CameraWrapper.kt.
package camera;

/** A surface a session holds. */
public interface SurfaceHandle {
    void release();
}
