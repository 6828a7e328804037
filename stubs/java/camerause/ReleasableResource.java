// Stand-in for a releasable CameraX resource (R8-renamed), from its callers in DispatchRunnable2.kt.
package camerause;

/** Something that holds a resource until released. */
public interface ReleasableResource {
    void release();
}
