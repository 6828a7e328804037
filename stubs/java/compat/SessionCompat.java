// Stand-in for CameraX's CameraCaptureSessionCompat API 28 impl (R8-renamed), from its callers in CameraWrapper.kt.
package compat;

import android.hardware.camera2.CameraCaptureSession;

/** Wraps a capture session; from API 28 it needs no handler. */
public class SessionCompat {
    public final CameraCaptureSession session;
    public final Object params;

    public SessionCompat(CameraCaptureSession session, Object params) {
        this.session = session;
        this.params = params;
    }
}
