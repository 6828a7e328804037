// Stand-in for CameraX's Config (R8-renamed), from its callers in CameraWrapper.kt.
package camera;

/** A use case's options (no member is called). */
public interface CameraOptions {
}
