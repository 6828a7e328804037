package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;

import androidx.fragment.app.FragmentActivity;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import ai.syvevia.faceclient.config.DTFaceConfig;
import ai.syvevia.faceclient.exception.DTException;
import ai.syvevia.faceclient.ui.DTFaceActivity;
import ai.syvevia.faceclient.utils.DeviceHelper;
import app.tasks3.DispatchRunnable;
import base.BaseCameraController;
import support.PayloadHolder;
import syvevia.facecapture.CaptureErrorHandler;

/**
 * Drives a Camera2 camera into the TextureView: opens the camera of the asked facing on a
 * background thread; the preview session (the TextureView and a 640x480 YUV reader) is built by the
 * session task (DispatchRunnable kind 17), and each reader frame goes to the detector.
 */
public final class Camera2Controller extends BaseCameraController implements TextureView.SurfaceTextureListener {
    /** JPEG orientation for each display rotation. */
    public static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    public final FragmentActivity activity;
    public final CaptureErrorHandler host;
    public final TextureView cameraView;
    public final DTFaceConfig.CameraFacing facing;
    public String cameraId;
    public Size previewSize = new Size(640, 480);
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewRequestBuilder;
    public ImageReader imageReader;
    public final ImageReader.OnImageAvailableListener onImageAvailableListener = this::onImageAvailable;
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            backgroundHandler.post(new DispatchRunnable(17, new PayloadHolder(Camera2Controller.this)));
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
            reportException(new DTException(DTException.SyveViaSdkErrorCode.CAMERA_LAUNCH_FAILED, "Error in opening camera, " + error));
        }
    };

    public Camera2Controller(FragmentActivity activity, CaptureErrorHandler host, TextureView cameraView, DTFaceConfig.CameraFacing facing) {
        super(12);
        this.activity = activity;
        this.host = host;
        this.cameraView = cameraView;
        this.facing = facing;
    }

    /** Picks the camera of the asked facing, its sensor rotation and its preview size. */
    @Override
    public void create() {
        try {
            CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
            int lensFacing = facing == DTFaceConfig.CameraFacing.BACK ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer idFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (idFacing != null && idFacing == lensFacing) {
                    cameraId = id;
                    Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    if (orientation != null) DeviceHelper.defaultRotation = orientation;
                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (map != null && map.getOutputSizes(SurfaceTexture.class) != null && map.getOutputSizes(SurfaceTexture.class).length > 0) {
                        previewSize = DeviceHelper.chooseBestSize(map.getOutputSizes(SurfaceTexture.class), 640, 480, 1920, 1080, new Size(4, 3));
                    }
                    break;
                }
            }
            if (cameraId == null) {
                reportException(new DTException(DTException.SyveViaSdkErrorCode.CAMERA_NOT_FOUND));
            }
        } catch (Exception e) {
            reportException(new DTException(DTException.SyveViaSdkErrorCode.GET_CAMERA_INFO_FAILED, "Getting camera info failed, " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "")));
        }
        cameraView.setSurfaceTextureListener(this);
    }

    /**
     * Starts the background thread and opens the camera once the TextureView has its surface; a
     * session that pause stopped gets its frames again.
     */
    @Override
    public void resume() {
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("DTCamera2");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        try {
            if (captureSession != null) captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler);
        } catch (Throwable ignored) {
        }
        if (cameraView.isAvailable()) openCamera();
    }

    /** Stops the frames, keeping the camera open. */
    @Override
    public void pause() {
        try {
            if (captureSession != null) captureSession.stopRepeating();
        } catch (Throwable ignored) {
        }
    }

    /** Closes the session, the camera and the reader, and ends the background thread. */
    @Override
    public void stop() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    @Override
    public void destroy() {
        cameraView.setSurfaceTextureListener(null);
        stop();
    }

    public void openCamera() {
        if (cameraId == null || cameraDevice != null || backgroundHandler == null) return;
        try {
            ((CameraManager) activity.getSystemService(Context.CAMERA_SERVICE)).openCamera(cameraId, stateCallback, backgroundHandler);
        } catch (CameraAccessException | SecurityException e) {
            reportException(new DTException(DTException.SyveViaSdkErrorCode.CAMERA_LAUNCH_FAILED, "Error in opening camera, " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "")));
        }
    }

    private void reportException(DTException exception) {
        activity.runOnUiThread(() -> {
            DTFaceActivity faceActivity = (DTFaceActivity) host.fragment.getActivity();
            if (faceActivity != null) faceActivity.sendBackResult(exception, null);
        });
    }

    /** Turns the reader's latest YUV frame into a bitmap for the detector. */
    private void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image == null) return;
        try {
            byte[] nv21 = toNv21(image);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new YuvImage(nv21, ImageFormat.NV21, image.getWidth(), image.getHeight(), null)
                    .compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, out);
            byte[] jpeg = out.toByteArray();
            Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            if (frame != null) FrameSink.deliver(host, frame);
        } catch (Throwable e) {
            host.handleFailure("onImageAvailable : " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : ""));
        } finally {
            image.close();
        }
    }

    /** Packs a YUV_420_888 image as NV21: the Y plane, then V and U interleaved. */
    private static byte[] toNv21(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        int rowStride = planes[0].getRowStride();
        int pos = 0;
        for (int row = 0; row < height; row++) {
            y.position(row * rowStride);
            y.get(nv21, pos, width);
            pos += width;
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                nv21[pos++] = v.get(index);
                nv21[pos++] = u.get(index);
            }
        }
        return nv21;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
