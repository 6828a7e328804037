package ai.syvevia.faceclient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.FaceImageCallback;

/**
 * Turns a captured frame into the two images the SDK returns: the frame turned upright (as the
 * detector saw it) and the face cut from it, both saved as JPEG under files/dt/images.
 */
public final class FaceImageProcessor {
    /** Frames are detected at this percentage of their size (the preview callbacks scale them so). */
    private static final int DETECTION_SCALE_PERCENT = 50;
    /**
     * Created lazily under the class lock, so there is only one instance and one executor.
     */
    private static FaceImageProcessor instance;
    /**
     * One thread runs the jobs one at a time, in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private FaceImageProcessor() {
    }

    public static synchronized FaceImageProcessor getInstance() {
        if (instance == null) {
            instance = new FaceImageProcessor();
        }
        return instance;
    }

    /**
     * Works on a copy in the background and reports through the callback. The face box is in the
     * detection frame's coordinates; without one the centre square is taken.
     */
    public void getFaceImage(Context context, Bitmap frame, Rect faceRect, FaceImageCallback callback) {
        File dir = new File(context.getFilesDir(), "dt/images");
        // Copied on the caller's thread, so the caller may reuse the frame once this returns. A
        // frame with no config is copied as ARGB_8888.
        Bitmap copy = frame.copy(frame.getConfig() != null ? frame.getConfig() : Bitmap.Config.ARGB_8888, false);
        // The box is copied for the same reason, so later changes by the caller do not reach the
        // job.
        Rect face = faceRect == null ? null : new Rect(faceRect);
        executor.execute(() -> {
            try {
                // Failing to create the folder is reported through onError, like any other
                // failure.
                if (!dir.exists() && !dir.mkdirs()) throw new IllegalStateException("Unable to create " + dir);
                Matrix matrix = new Matrix();
                matrix.postRotate(DeviceHelper.defaultRotation);
                Bitmap upright = Bitmap.createBitmap(copy, 0, 0, copy.getWidth(), copy.getHeight(), matrix, true);
                // One timestamp names both files, so the full and cropped images of a frame share
                // it.
                long time = System.currentTimeMillis();
                Uri full = DeviceHelper.saveBitmapAsJpeg(upright, new File(dir, "dt_full_" + time + ".jpg").getPath());
                Bitmap cropped;
                if (face == null) {
                    cropped = DeviceHelper.cropToSquare(upright, 0);
                } else {
                    // At 50 percent the scale is 2. A box (40, 60, 140, 200) becomes (80, 120,
                    // 280, 400).
                    float scale = 100f / DETECTION_SCALE_PERCENT;
                    Rect box = new Rect((int) (face.left * scale), (int) (face.top * scale), (int) (face.right * scale), (int) (face.bottom * scale));
                    DeviceHelper.padAndClampRect(box, upright.getWidth(), upright.getHeight());
                    // createBitmap throws if the box starts at a negative x or y, so left and top
                    // are kept at zero or above.
                    box.left = Math.max(box.left, 0);
                    box.top = Math.max(box.top, 0);
                    cropped = Bitmap.createBitmap(upright, box.left, box.top, box.width(), box.height());
                }
                Uri croppedUri = DeviceHelper.saveBitmapAsJpeg(cropped, new File(dir, "dt_cropped_" + time + ".jpg").getPath());
                callback.onImageURIUpdate(full, croppedUri);
            } catch (Throwable e) {
                callback.onError("getFaceImage : " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : ""));
            }
        });
    }
}
