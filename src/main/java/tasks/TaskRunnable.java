package tasks;

import android.graphics.Bitmap;

import syvevia.facecapture.CaptureErrorHandler;
import syvevia.facecapture.FaceCaptureFragment;

/**
 * Runs one preview frame through the face detector (kind 8), at the device angle the capture
 * screen's orientation monitor last measured.
 */
public final class TaskRunnable implements Runnable {
    public final CaptureErrorHandler host;
    public final Bitmap frame;
    public final int kind;
    public final boolean flag;

    public TaskRunnable(CaptureErrorHandler host, Bitmap frame, int kind, boolean flag) {
        this.host = host;
        this.frame = frame;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        FaceCaptureFragment fragment = host.fragment;
        // The angle is NaN when no orientation monitor is running, so the detector then gets no
        // measured angle.
        float angle = fragment.sensorListener != null ? fragment.sensorListener.deviceAngle : Float.NaN;
        try {
            fragment.detectorHelper.processFrame(frame, angle);
        } catch (Throwable e) {
            // Any throwable from the detector is swallowed and readyForFrame is set again, so a
            // failed frame does not leave it cleared.
            fragment.detectorHelper.readyForFrame = true;
        }
    }
}
