// Stand-in for CameraX's CameraCaptureCallback (renamed imagecapture.CaptureEventCallback), from its callers in app/callbacks/DispatchRunnable3.kt.
package imagecapture;

public interface CaptureEventCallback {
    /** A capture of the given id completed with this result. */
    void onSurfaceInvalidated(int captureConfigId, io.sentry.hints.i_2 result);

    /** A capture of the given id failed. */
    void onSurfaceSaturate(int captureConfigId, CaptureFailureInfo failure);
}
