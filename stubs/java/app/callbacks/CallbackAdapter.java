// Stand-in for CameraX's CaptureCallbackAdapter (androidx.camera.camera2.internal, package-private), from its callers in app/dispatch/ApiMapper.kt.
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.CameraCaptureCallback;

/** A camera2 capture callback made from a CameraX one. */
public final class CallbackAdapter extends CameraCaptureSession.CaptureCallback {
    public final CameraCaptureCallback cameraCaptureCallback;

    public CallbackAdapter(CameraCaptureCallback cameraCaptureCallback) {
        this.cameraCaptureCallback = cameraCaptureCallback;
    }
}
