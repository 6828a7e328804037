// Stand-in for CameraX's Camera2CameraControlImpl.CaptureResultListener (R8-renamed), from its callers in DispatchRunnable2.kt.
package app.callbacks;

import android.hardware.camera2.TotalCaptureResult;

/** Told of each capture result. */
public interface CaptureResultListener {
    /** Returns true when the listener is done and may be removed. */
    boolean onCaptureResult(TotalCaptureResult result);
}
