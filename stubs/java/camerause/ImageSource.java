// Stand-in for CameraX's ImageReaderProxy (R8-renamed), from its callers in DispatchRunnable2.kt.
package camerause;

/** An image reader (no member is called). */
public interface ImageSource {
}
