/*
 * Performs one CameraController step chosen by kind, so the step can be queued on the controller's
 * executor, the UI thread, or the view's message queue. Kind 0 looks up the camera id. Kind 1
 * opens the camera, restarts the preview if a surface was delivered, then moves to the UI thread
 * as kind 3. Kind 3 posts kind 4 to the view. Kind 2 and any other kind install the tap-to-focus
 * listener.
 */
package camera;

import android.app.Activity;

public final class CameraTask implements Runnable {

    public final int kind;
    public final CameraController controller;

    public CameraTask(CameraController cameraController, int kind) {
        this.kind = kind;
        this.controller = cameraController;
    }

    @Override
    public final void run() {
        int i = this.kind;
        CameraController cameraController = this.controller;
        switch (i) {
            case 0:
                cameraController.cameraId = cameraController.findCameraId();
                return;
            // Runs on the controller's executor in mode 1, so touch-listener setup is passed on
            // through the UI thread and then the view queue.
            case 1:
                cameraController.openCamera();
                if (cameraController.previewStarted) {
                    cameraController.startPreview();
                }
                try {
                    Activity activity = cameraController.activity;
                    if (activity != null) {
                        // A controller without an activity opens the camera but never installs the
                        // touch listener through this path.
                        activity.runOnUiThread(new CameraTask(cameraController, 3));
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    return;
                }
            case 2:
                cameraController.getClass();
                try {
                    cameraController.textureView.setOnTouchListener(cameraController.touchListener);
                    return;
                } catch (Throwable th2) {
                    return;
                }
            case 3:
                cameraController.getClass();
                try {
                    cameraController.textureView.post(new CameraTask(cameraController, 4));
                    return;
                } catch (Throwable th3) {
                    return;
                }
            default:
                cameraController.getClass();
                try {
                    cameraController.textureView.setOnTouchListener(cameraController.touchListener);
                    return;
                } catch (Throwable th4) {
                    return;
                }
        }
    }
}
