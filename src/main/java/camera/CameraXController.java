package camera;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ai.syvevia.faceclient.config.DTFaceConfig;
import ai.syvevia.faceclient.exception.DTException;
import ai.syvevia.faceclient.ui.DTFaceActivity;
import ai.syvevia.faceclient.utils.DeviceHelper;
import base.BaseCameraController;
import syvevia.facecapture.CaptureErrorHandler;

/**
 * Drives a CameraX camera into the PreviewView, bound to the capture fragment's lifecycle; each
 * analysis frame goes to the detector.
 */
public final class CameraXController extends BaseCameraController {
    public final Context context;
    public final CaptureErrorHandler host;
    public final PreviewView previewView;
    public final DTFaceConfig.CameraFacing facing;
    public final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();
    public ProcessCameraProvider cameraProvider;
    public ImageAnalysis imageAnalysis;

    public CameraXController(Context context, CaptureErrorHandler host, PreviewView previewView, DTFaceConfig.CameraFacing facing) {
        super(13);
        this.context = context;
        this.host = host;
        this.previewView = previewView;
        this.facing = facing;
    }

    /** Gets the camera provider; the camera is bound once it is there. */
    @Override
    public void create() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(context);
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
                bind();
            } catch (Exception e) {
                reportException(new DTException(DTException.SyveViaSdkErrorCode.CAMERA_LAUNCH_FAILED, "Error in opening camera, " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "")));
            }
        }, ContextCompat.getMainExecutor(context));
    }

    @Override
    public void resume() {
        if (cameraProvider != null && imageAnalysis == null) bind();
        else if (imageAnalysis != null) imageAnalysis.setAnalyzer(analysisExecutor, this::analyze);
    }

    @Override
    public void pause() {
        if (imageAnalysis != null) imageAnalysis.clearAnalyzer();
    }

    @Override
    public void stop() {
        if (cameraProvider != null) cameraProvider.unbindAll();
        imageAnalysis = null;
    }

    @Override
    public void destroy() {
        stop();
        analysisExecutor.shutdown();
    }

    private void bind() {
        if (host.fragment.getView() == null) return;
        CameraSelector selector = facing == DTFaceConfig.CameraFacing.BACK ? CameraSelector.DEFAULT_BACK_CAMERA : CameraSelector.DEFAULT_FRONT_CAMERA;
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        imageAnalysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        imageAnalysis.setAnalyzer(analysisExecutor, this::analyze);
        try {
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(host.fragment.getViewLifecycleOwner(), selector, preview, imageAnalysis);
        } catch (Exception e) {
            reportException(new DTException(DTException.SyveViaSdkErrorCode.CAMERA_LAUNCH_FAILED, "Error in opening camera, " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "")));
        }
    }

    private void analyze(ImageProxy image) {
        try {
            DeviceHelper.defaultRotation = image.getImageInfo().getRotationDegrees();
            Bitmap frame = image.toBitmap();
            FrameSink.deliver(host, frame);
        } catch (Throwable e) {
            host.handleFailure("analyze : " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : ""));
        } finally {
            image.close();
        }
    }

    private void reportException(DTException exception) {
        DTFaceActivity activity = (DTFaceActivity) host.fragment.getActivity();
        if (activity != null) activity.sendBackResult(exception, null);
    }
}
