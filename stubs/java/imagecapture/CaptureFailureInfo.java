// Stand-in for CameraX's CameraCaptureFailure (renamed imagecapture.CaptureFailureInfo), from its callers in app/callbacks/DispatchRunnable3.kt.
package imagecapture;

/** Why a capture failed. */
public class CaptureFailureInfo {
    public final int reason;

    public CaptureFailureInfo(int reason) {
        this.reason = reason;
    }
}
