// Stand-in for CameraX's ZslControlImpl (R8-renamed), from its callers in CallbackDispatcher.kt.
package app.callbacks;

import androidx.camera.core.internal.utils.ZslRingBuffer;

/** Zero-shutter-lag control; only the ring buffer that keeps the latest frames. */
public class ZslControl {
    public ZslRingBuffer imageRingBuffer;
}
