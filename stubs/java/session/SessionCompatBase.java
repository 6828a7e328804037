// Stand-in for CameraX's CameraCaptureSessionCompat base impl (R8-renamed), from its callers in CameraWrapper.kt.
package session;

import android.hardware.camera2.CameraCaptureSession;

/** Wraps a capture session with the handler its callbacks run on. */
public class SessionCompatBase {
    public final CameraCaptureSession session;
    public final TaggedHandler handler;

    public SessionCompatBase(CameraCaptureSession session, TaggedHandler handler) {
        this.session = session;
        this.handler = handler;
    }
}
