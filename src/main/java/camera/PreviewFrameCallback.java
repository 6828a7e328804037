/*
 * Turns camera preview frames into bitmaps for face detection, throttled by the fragment's
 * readyForFrame flag. For each accepted frame, the flag is cleared first. The NV21 bytes are then
 * compressed to JPEG at quality 100 over a 640x480 region and decoded into the fragment's
 * capturedBitmap, replacing and recycling the previous one. The result is scaled with
 * DeviceHelper.scaleBitmap(…, 50) and passed with the error handler in a TaskRunnable on the
 * fragment's executor. Frames that arrive while the flag is false are dropped. This class sets the
 * flag back to true only when processing throws.
 */
package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import ai.syvevia.faceclient.utils.DeviceHelper;

import syvevia.facecapture.CaptureErrorHandler;
import syvevia.facecapture.FaceCaptureFragment;

import tasks.TaskRunnable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class PreviewFrameCallback implements Camera.PreviewCallback {

    public final CameraController controller;

    public PreviewFrameCallback(CameraController cameraController) {
        this.controller = cameraController;
    }

    @Override
    public final void onPreviewFrame(byte[] bArr, Camera camera) {
        Bitmap frame;
        CaptureErrorHandler dTFaceErrorController = this.controller.host;
        dTFaceErrorController.getClass();
        FaceCaptureFragment faceCaptureFragment = dTFaceErrorController.fragment;
        try {
            // Drops frames that arrive before the previous one has been taken, which keeps at most
            // one frame in flight from here.
            if (!faceCaptureFragment.detectorHelper.readyForFrame) {
                return;
            }
            faceCaptureFragment.detectorHelper.readyForFrame = false;
            DeviceHelper.getInstance().getClass();
            // Treats the frame as 640x480 NV21 (format 17), matching the preview format and the
            // preview-size cap set in startPreview.
            Rect rect = new Rect(0, 0, 640, 480);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            new YuvImage(bArr, 17, 640, 480, null).compressToJpeg(rect, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            try {
                byteArrayOutputStream.close();
            } catch (IOException unused) {
            }
            // The old bitmap is recycled before the field is replaced to free its pixel memory.
            Bitmap bitmap = faceCaptureFragment.capturedBitmap;
            if (!(bitmap == null || bitmap.isRecycled())) {
                faceCaptureFragment.capturedBitmap.recycle();
            }
            DeviceHelper.getInstance().getClass();
            faceCaptureFragment.capturedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, null);
            frame = DeviceHelper.scaleBitmap(faceCaptureFragment.capturedBitmap, 50);
            try {
                Executor executor = faceCaptureFragment.executor;
                if (executor != null) {
                    executor.execute(new TaskRunnable(dTFaceErrorController, frame, 8, false));
                    return;
                }
            } catch (Throwable unused2) {
            }
        } catch (Throwable th) {
            // Re-arms the gate after a failed conversion so the next frame is tried.
            faceCaptureFragment.detectorHelper.readyForFrame = true;
            return;
        }
    }
}
