// Stand-in for CameraX's CameraCaptureSessionCompat StateCallbackExecutorWrapper (renamed), from its callers in app/callbacks/DeferredRunnable.kt.
package app.camera2;

import android.hardware.camera2.CameraCaptureSession;

/** Hands a capture session's state calls on to the wrapped callback. */
public class SessionCallbackAdapter {
    /** The wrapped CameraCaptureSession.StateCallback. */
    public final CameraCaptureSession.StateCallback callback;

    public SessionCallbackAdapter(CameraCaptureSession.StateCallback callback) {
        this.callback = callback;
    }
}
