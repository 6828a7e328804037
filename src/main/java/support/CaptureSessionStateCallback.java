package support;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import camera.Camera2Controller;

import com.google.firebase.crashlytics.internal.metadata.a_2;

/**
 * The state callback of a Camera2 capture session. Kind 3: the face capture's preview session of a
 * Camera2Controller; once configured, the preview repeats on the controller's background handler,
 * and a session that fails to configure ends the capture with a message on the UI thread.
 */
public final class CaptureSessionStateCallback extends CameraCaptureSession.StateCallback {
    public final int kind;
    public final Object target;

    public CaptureSessionStateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        Camera2Controller controller = (Camera2Controller) target;
        // The camera was closed while the session was being made.
        if (controller.cameraDevice == null) return;
        // The session is stored before the request is sent, so the controller holds it even when
        // the request below fails.
        controller.captureSession = session;
        try {
            // Continuous-picture autofocus keeps the preview focused without an explicit focus
            // trigger.
            controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // There is no capture listener because per-frame results are not needed for the
            // preview.
            session.setRepeatingRequest(controller.previewRequestBuilder.build(), null, controller.backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            // IllegalStateException covers a session that closed before the request was set; a
            // null message is passed as empty text.
            fail(controller, e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "");
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        fail((Camera2Controller) target, "Failed to configure the camera preview session");
    }

    private static void fail(Camera2Controller controller, String message) {
        // With no activity there is no UI thread to report on, so the failure goes unreported.
        if (controller.activity != null) controller.activity.runOnUiThread(new a_2(3, controller, message));
    }
}
