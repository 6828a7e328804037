/*
 * Runs one android.hardware.Camera for a face-capture screen. It finds the camera that matches the
 * requested facing, opens it, sets picture size, preview size and focus, and shows the preview on
 * a TextureView while sending each preview frame to PreviewFrameCallback. When mode is 1, the
 * camera lookup and the open/preview work run on a single-thread executor; otherwise they run on
 * the calling thread. startPreview needs an open camera and the SurfaceTexture that arrives in
 * onSurfaceTextureAvailable. previewStarted records that the surface exists, so a later resume
 * restarts the preview. Errors go to the host handler or to the hosting activity's result; in mode
 * 1 with an activity they are posted to the UI thread.
 */
package camera;

import ai.syvevia.faceclient.config.DTFaceConfig;
import ai.syvevia.faceclient.exception.DTException;
import ai.syvevia.faceclient.ui.DTFaceActivity;
import ai.syvevia.faceclient.utils.DeviceHelper;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import syvevia.facecapture.CaptureErrorHandler;

import base.BaseCameraController;

import jobs.JobRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public final class CameraController extends BaseCameraController implements TextureView.SurfaceTextureListener {
    /**
     * Used for display rotation and for posting to the UI thread; the error paths check it for
     * null.
     */
    public final FragmentActivity activity;
    public final CaptureErrorHandler host;
    public final TextureView textureView;
    public final DTFaceConfig.CameraFacing facing;
    /**
     * Value 1 moves camera lookup and open onto the executor and moves error delivery onto the UI
     * thread.
     */
    public final int mode;
    /**
     * Single thread, so tasks queued in mode 1 (lookup, open, release) run one at a time in
     * submission order. destroy shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Stays -1 when findCameraId finds no match, and openCamera skips negative ids. In mode 1 it
     * keeps its initial 0 until the lookup task has run.
     */
    public int cameraId = 0;
    /**
     * Null until openCamera succeeds; each method that uses the camera checks it first.
     */
    public Camera camera;
    /**
     * True once a surface has been delivered; resume restarts the preview only when it is set.
     */
    public boolean previewStarted = false;
    /**
     * Built on the first startPreview call and reused by later calls, so sizes and focus mode are
     * chosen only once per controller.
     */
    public Camera.Parameters parameters;
    public SurfaceTexture surfaceTexture;
    public final PreviewFrameCallback previewCallback = new PreviewFrameCallback(this);
    public final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();
    /**
     * Kind 0 makes each touch-down on the preview call focusAt.
     */
    public final TouchListener touchListener = new TouchListener(0, this);

    public CameraController(FragmentActivity activity, CaptureErrorHandler captureErrorHandler, TextureView textureView, DTFaceConfig.CameraFacing facing, int i) {
        super(11);
        this.activity = activity;
        this.host = captureErrorHandler;
        this.textureView = textureView;
        this.facing = facing;
        this.mode = i;
    }

    /**
     * Focuses and meters on a 200x200 pixel square centred on a touch point in the view. Worked
     * example for a view 1000 wide with x = 500: left 400 maps to 400*2000/1000-1000 = -200, and
     * right 600 maps to 200.
     */
    public final void focusAt(float f, float f2) {
        Rect rect = new Rect((int) (f - 100.0f), (int) (f2 - 100.0f), (int) (f + 100.0f), (int) (f2 + 100.0f));
        View view = this.textureView;
        // map view coordinates to the camera's -1000..1000 area space
        Rect rect2 = new Rect((rect.left * 2000) / view.getWidth() - 1000, (rect.top * 2000) / view.getHeight() - 1000, (rect.right * 2000) / view.getWidth() - 1000, (rect.bottom * 2000) / view.getHeight() - 1000);
        Camera camera = this.camera;
        if (camera != null) {
            Camera.Parameters parameters2 = null;
            // Cancels any focus in progress before changing the areas. If this or reading the
            // parameters throws, parameters2 stays null and nothing else happens.
            try {
                camera.cancelAutoFocus();
                parameters2 = this.camera.getParameters();
            } catch (Throwable th) {
            }
            if (parameters2 != null) {
                ArrayList arrayList = new ArrayList();
                // The focus area gets weight 1000 and the metering area weight 400, both over the
                // same rectangle.
                arrayList.add(new Camera.Area(rect2, 1000));
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(new Camera.Area(rect2, 400));
                // Each area is applied only when the device reports support for at least one area
                // of that type. Focus mode switches to "auto" so the autoFocus call below scans
                // this area once.
                if (parameters2.getMaxNumFocusAreas() > 0) {
                    parameters2.setFocusMode("auto");
                    parameters2.setFocusAreas(arrayList);
                }
                if (parameters2.getMaxNumMeteringAreas() > 0) {
                    parameters2.setMeteringAreas(arrayList2);
                }
                // Tap-to-focus is best effort: failures in setParameters or autoFocus are
                // swallowed.
                try {
                    this.camera.setParameters(parameters2);
                    this.camera.autoFocus(this.autoFocusCallback);
                } catch (Throwable th2) {
                }
            }
        }
    }

    /**
     * In mode 1 with an activity, the message is posted to the UI thread; otherwise
     * host.handleFailure is called on the current thread. Any throwable is swallowed.
     */
    public final void reportError(String str) {
        try {
            if (this.mode != 1 || this.activity == null) {
                this.host.handleFailure(str);
            } else {
                this.activity.runOnUiThread(new com.google.firebase.crashlytics.internal.metadata.a_2(1, this, str));
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Outside mode 1, the exception goes straight to the hosting DTFaceActivity as its result.
     * This is skipped when the host fragment has no activity.
     */
    public final void reportException(DTException exception) {
        try {
            if (this.mode != 1 || this.activity == null) {
                DTFaceActivity faceActivity = (DTFaceActivity) this.host.fragment.getActivity();
                if (faceActivity != null) {
                    faceActivity.sendBackResult(exception, null);
                }
            } else {
                this.activity.runOnUiThread(new com.google.firebase.crashlytics.internal.metadata.a_2(2, this, exception));
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Returns the index of the first camera whose facing matches: CameraInfo facing 1 is front and
     * 0 is back. It also stores that camera's sensor orientation for startPreview's rotation math.
     * Example: camera 0 faces back, camera 1 faces front, and FRONT is requested, so index 0 is
     * skipped and 1 is returned. If there are no cameras, no match, or getCameraInfo throws, it
     * reports an exception and returns -1.
     */
    public final int findCameraId() {
        int numberOfCameras = Camera.getNumberOfCameras();
        int i = -1;
        if (numberOfCameras == 0) {
            reportException(new DTException(DTException.SyveViaSdkErrorCode.CAMERA_NOT_FOUND));
        } else {
            try {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                int i2 = 0;
                while (true) {
                    if (i2 >= numberOfCameras) {
                        i = -1;
                        break;
                    }
                    Camera.getCameraInfo(i2, cameraInfo);
                    DTFaceConfig.CameraFacing cameraFacing = this.facing;
                    // True when this camera does not match the requested facing, so the loop moves
                    // to the next index.
                    if ((cameraFacing != DTFaceConfig.CameraFacing.FRONT || cameraInfo.facing != 1) && (cameraFacing != DTFaceConfig.CameraFacing.BACK || cameraInfo.facing != 0)) {
                        i2++;
                    } else {
                        i = i2;
                        DeviceHelper.defaultRotation = cameraInfo.orientation;
                        break;
                    }
                }
                if (i == -1) {
                    reportException(new DTException(DTException.SyveViaSdkErrorCode.GET_CAMERA_INFO_FAILED, "Getting camera info failed, Unable to set facing"));
                }
            } catch (Exception e) {
                reportException(new DTException(DTException.SyveViaSdkErrorCode.GET_CAMERA_INFO_FAILED, "Getting camera info failed, " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "")));
            }
        }
        return i;
    }

    /**
     * Does nothing if a camera is already open or the id is negative, so calling it again is
     * harmless. On failure, camera stays null and CAMERA_LAUNCH_FAILED is reported.
     */
    public final void openCamera() {
        if (this.camera == null) {
            int i = this.cameraId;
            if (i >= 0) {
                try {
                    this.camera = Camera.open(i);
                } catch (Exception e) {
                    reportException(new DTException(DTException.SyveViaSdkErrorCode.CAMERA_LAUNCH_FAILED, "Error in opening camera, " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "")));
                }
            }
        }
    }

    /**
     * Releasing is queued on the executor, so it runs after any queued open or preview task. A
     * rejected submission is reported through handleFailure.
     */
    public final void releaseCamera() {
        try {
            if (this.camera != null) {
                this.executor.execute(new JobRunnable(15, this));
            }
        } catch (Throwable th) {
            this.host.handleFailure("releaseCameraInBackground :" + (th.getLocalizedMessage() != null ? th.getLocalizedMessage() : ""));
        }
    }

    /**
     * On the first call, builds the parameters. It sets NV21 preview format (17), JPEG quality
     * 100, the largest picture size, and a preview size that matches the picture aspect ratio,
     * capped at 640 wide and 480 high. It prefers continuous-picture focus, then auto. It then
     * attaches the surface, sets display orientation, registers the frame callback and starts the
     * preview.
     */
    public final void startPreview() {
        String str;
        Camera camera2 = this.camera;
        if (camera2 != null) {
            try {
                Camera.Parameters parameters2 = this.parameters;
                FragmentActivity activity2 = this.activity;
                if (parameters2 == null) {
                    Camera.Parameters parameters3 = camera2.getParameters();
                    parameters3.setPreviewFormat(17);
                    parameters3.setJpegQuality(100);
                    List<Camera.Size> supportedPictureSizes = parameters3.getSupportedPictureSizes();
                    int i = 0;
                    int i2 = 0;
                    // Picks the picture size with the largest area; on a tie the earlier entry
                    // wins. Example: 1920x1080 (2073600) loses to 4000x3000 (12000000), giving
                    // ratio 4000/3000 = 1.33.
                    for (int i3 = 0; i3 < supportedPictureSizes.size(); i3++) {
                        Camera.Size size = supportedPictureSizes.get(i3);
                        if (size.height * size.width > i2) {
                            i2 = size.height * size.width;
                            i = i3;
                        }
                    }
                    Camera.Size size2 = supportedPictureSizes.get(i);
                    parameters3.setPictureSize(size2.width, size2.height);
                    double ratio = ((double) size2.width) / ((double) size2.height);
                    List<Camera.Size> supportedPreviewSizes = parameters3.getSupportedPreviewSizes();
                    Camera.Size size3 = DeviceHelper.getOptimalPreviewSize(activity2, supportedPreviewSizes, ratio);
                    if (size3 == null) {
                        parameters3.setPreviewSize(640, 480);
                    } else {
                        // Each dimension is capped on its own. An optimal 1280x720 becomes
                        // 640x480, while 320x240 stays as it is.
                        int i4 = size3.width;
                        if (i4 >= 640) {
                            i4 = 640;
                        }
                        int i5 = size3.height;
                        if (i5 >= 480) {
                            i5 = 480;
                        }
                        parameters3.setPreviewSize(i4, i5);
                    }
                    // Some devices throw from the focus-mode query; the device's default focus
                    // mode is then kept.
                    try {
                        List<String> supportedFocusModes = parameters3.getSupportedFocusModes();
                        if (supportedFocusModes.contains("continuous-picture")) {
                            parameters3.setFocusMode("continuous-picture");
                        } else if (supportedFocusModes.contains("auto")) {
                            parameters3.setFocusMode("auto");
                        }
                    } catch (Exception e) {
                    }
                    this.parameters = parameters3;
                }
                // If the device rejects the parameters, it retries once with a 640x480 preview. A
                // second failure reaches the outer catch and is reported with reportError.
                try {
                    this.camera.setParameters(this.parameters);
                } catch (Exception e2) {
                    this.parameters.setPreviewSize(640, 480);
                    this.camera.setParameters(this.parameters);
                }
                // Without a surface target the preview cannot run, so the error is reported and
                // the method returns before starting the preview.
                try {
                    this.camera.setPreviewTexture(this.surfaceTexture);
                } catch (Exception e3) {
                    reportError("setPreviewTexture: " + (e3.getLocalizedMessage() != null ? e3.getLocalizedMessage() : ""));
                    return;
                }
                // Converts the display rotation index 0..3 to degrees; any other value is treated
                // as 0.
                int a = DeviceHelper.getDisplayRotation(activity2);
                int i6 = 0;
                if (a != 0) {
                    if (a == 1) {
                        i6 = 90;
                    } else if (a == 2) {
                        i6 = 180;
                    } else if (a == 3) {
                        i6 = 270;
                    }
                }
                // A front camera's image is mirrored, so its offset is subtracted from 360.
                // Example: front sensor at 270 with display 0 gives (360-270)%360 = 90. A back
                // sensor at 90 with display 90 gives (90-90+360)%360 = 0.
                int i7 = this.facing == DTFaceConfig.CameraFacing.FRONT ? (360 - ((DeviceHelper.defaultRotation + i6) % 360)) % 360 : ((DeviceHelper.defaultRotation - i6) + 360) % 360;
                this.camera.setDisplayOrientation(i7);
                // The frame callback is registered before startPreview so the first frames reach
                // PreviewFrameCallback.
                this.camera.setPreviewCallback(this.previewCallback);
                this.camera.startPreview();
                // In auto mode a single focus scan is triggered at start. Continuous-picture mode
                // focuses by itself.
                if (this.parameters.getFocusMode().equals("auto")) {
                    try {
                        this.camera.cancelAutoFocus();
                        this.camera.autoFocus(this.autoFocusCallback);
                    } catch (Throwable th) {
                    }
                }
            } catch (Throwable th2) {
                StringBuilder sb = new StringBuilder("setUpSurfaceAndCamera: ");
                if (th2.getLocalizedMessage() != null) {
                    str = th2.getLocalizedMessage();
                } else {
                    str = "";
                }
                sb.append(str);
                reportError(sb.toString());
            }
        }
    }

    @Override
    public final void create() {
        if (this.mode == 1) {
            CameraTask cameraTask = new CameraTask(this, 0);
            this.executor.execute(cameraTask);
        } else {
            this.cameraId = findCameraId();
        }
        this.textureView.setSurfaceTextureListener(this);
    }

    @Override
    public final void stop() {
        if (this.camera != null) {
            releaseCamera();
        }
    }

    @Override
    public final void resume() {
        if (this.mode != 1 || this.executor == null) {
            openCamera();
            if (this.previewStarted) {
                startPreview();
            }
            try {
                this.textureView.post(new CameraTask(this, 2));
                return;
            } catch (Throwable unused) {
                return;
            }
        } else {
            this.executor.execute(new CameraTask(this, 1));
        }
    }

    @Override
    public final void destroy() {
        this.previewStarted = false;
        TextureView textureView2 = this.textureView;
        if (textureView2 != null) {
            textureView2.setSurfaceTextureListener(null);
        }
        if (this.camera != null) {
            releaseCamera();
        }
        ExecutorService executorService = this.executor;
        if (executorService != null && !executorService.isShutdown()) {
            this.executor.shutdown();
        }
    }

    @Override
    public final void pause() {
        try {
            Camera camera2 = this.camera;
            if (camera2 != null) {
                camera2.setPreviewCallback(null);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture2, int i, int i2) {
        try {
            this.surfaceTexture = surfaceTexture2;
            startPreview();
            this.previewStarted = true;
        } catch (Exception e) {
            this.host.handleFailure("onSurfaceTextureAvailable : " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : ""));
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture2) {
        this.previewStarted = false;
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture2, int i, int i2) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture2) {
    }
}
