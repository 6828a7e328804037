package jobs;

import android.hardware.Camera;

import camera.CameraController;

/** Releases the legacy camera of a {@link CameraController} (kind 15) on its executor. */
@SuppressWarnings("deprecation")
public final class JobRunnable implements Runnable {
    public final int kind;
    public final CameraController controller;

    public JobRunnable(int kind, CameraController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        Camera camera = controller.camera;
        // Null means the camera is already released, so a repeated run does nothing.
        if (camera == null) return;
        try {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        } catch (Throwable e) {
            controller.host.handleFailure("releaseCamera : " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : ""));
        } finally {
            // Cleared even when release throws, so the next run returns early.
            controller.camera = null;
        }
    }
}
