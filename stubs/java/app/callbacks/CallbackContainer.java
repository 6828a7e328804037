// Stand-in for CameraX's CaptureCallbackContainer (androidx.camera.camera2.internal, package-private), from its callers in app/dispatch/ApiMapper.kt.
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.CameraCaptureCallback;

/** A CameraX capture callback that holds a camera2 capture callback. */
public final class CallbackContainer extends CameraCaptureCallback {
    public final CameraCaptureSession.CaptureCallback callback;

    public CallbackContainer(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
