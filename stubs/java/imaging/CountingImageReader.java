// Stand-in for a CameraX image reader wrapper that counts the images it hands out (R8-renamed), from its callers in
// CallbackDispatcher.kt.
package imaging;

import androidx.camera.core.impl.ImageReaderProxy;

public class CountingImageReader {
    /** Guards outstandingCount. */
    public final Object lock = new Object();
    /** Images handed out and not yet closed. */
    public int outstandingCount;

    /** Reads the image that became available; nothing in the app reads frames through it, so it does nothing. */
    public void readImage(ImageReaderProxy reader) {
    }
}
