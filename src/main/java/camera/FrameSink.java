package camera;

import android.graphics.Bitmap;

import ai.syvevia.faceclient.utils.DeviceHelper;
import syvevia.facecapture.CaptureErrorHandler;
import syvevia.facecapture.FaceCaptureFragment;
import tasks.TaskRunnable;

/**
 * Hands a decoded frame of the Camera2 or CameraX preview to the capture screen, as the legacy
 * camera's PreviewFrameCallback does: kept as the capture candidate and, when the detector is free,
 * detected at half size.
 */
final class FrameSink {
    private FrameSink() {
    }

    static void deliver(CaptureErrorHandler host, Bitmap frame) {
        FaceCaptureFragment fragment = host.fragment;
        // Frames that arrive while the detector is busy or missing are recycled right away and
        // never kept.
        if (fragment.detectorHelper == null || !fragment.detectorHelper.readyForFrame) {
            frame.recycle();
            return;
        }
        // The flag is cleared before the hand-off so that only one detection runs; it is set back
        // if execute throws.
        fragment.detectorHelper.readyForFrame = false;
        Bitmap previous = fragment.capturedBitmap;
        fragment.capturedBitmap = frame;
        // The old candidate is recycled only after the new one has replaced it.
        if (previous != null && !previous.isRecycled()) previous.recycle();
        try {
            fragment.executor.execute(new TaskRunnable(host, DeviceHelper.scaleBitmap(frame, 50), 8, false));
        } catch (Throwable e) {
            fragment.detectorHelper.readyForFrame = true;
        }
    }
}
