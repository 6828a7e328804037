/*
 * Runs a camera preview for face capture, turns face detection states into on-screen guidance, and
 * passes a captured bitmap to an image processor. onCreateView reads options from the fragment
 * arguments, builds the views, starts a FaceDetectionProcessor on a background thread with this
 * fragment as its listener, checks the requested camera exists, and creates one of three camera
 * controllers. The lifecycle methods stop, resume and destroy that controller only when
 * cameraStarted is set, and attach or detach the shared orientation monitor. Detection results
 * arrive through setFaceDetectionState, while capturePhoto pauses the camera and sends its
 * failures through CaptureErrorHandler.
 */
package syvevia.facecapture;

import callback.FaceImageCallback;

import app.aadhaar.OtpCountDownTimer;
import app.face.detection.FaceDetectorTask;
import app.face.detection.FaceDetectionProcessor;

import base.BaseCameraController;

import camera.Camera2Controller;
import camera.CameraController;
import camera.CameraXController;

import ai.syvevia.faceclient.R;
import ai.syvevia.faceclient.config.DTFaceConfig;
import ai.syvevia.faceclient.config.LivenessConfig;
import ai.syvevia.faceclient.exception.DTException;
import ai.syvevia.faceclient.facedetection.FaceDet;
import ai.syvevia.faceclient.facedetection.FaceDetectionListener;
import ai.syvevia.faceclient.facedetection.FaceDetectionState;
import ai.syvevia.faceclient.model.DescModel;
import ai.syvevia.faceclient.model.UserLogModel;
import ai.syvevia.faceclient.ui.ClickActionListener;
import ai.syvevia.faceclient.ui.DTFaceActivity;
import ai.syvevia.faceclient.utils.FaceImageProcessor;
import ai.syvevia.faceclient.utils.OrientationListener;
import ai.syvevia.faceclient.utils.OrientationListenerTask;
import ai.syvevia.faceclient.utils.OrientationMonitor;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FaceCaptureFragment extends Fragment implements OrientationListener, FaceDetectionListener {

    public LivenessConfig livenessConfig;
    public DescModel descModel;

    public RelativeLayout rootLayout;
    public ProgressBar progressBar;
    public ImageView captureButton;
    public CardView cardView;
    public TextView descriptionView;
    public TextureView textureView;
    public PreviewView previewView;
    public RelativeLayout contentLayout;
    public TextView titleView;

    public FaceDetectionProcessor detectorHelper;

    public DTFaceConfig.CameraFacing cameraFacing;
    /**
     * cameraStarted becomes true only after the controller's create call returns, and every later
     * call on cameraController is guarded by it.
     */
    public boolean autoCapture, cameraX, faceFlag = false, cameraStarted = false, logEnabled;
    public float brightness = 0;

    public BaseCameraController cameraController;
    public OtpCountDownTimer autoCaptureTimer;
    /**
     * Matched against the lowercased Build.MODEL with List.contains, so only exact names count:
     * "LG" becomes "lg" and matches, but "Nexus 5" becomes "nexus 5" and does not.
     */
    public final List<String> legacyCameraModels = Arrays.asList("comio x1", "nexus", "lg");
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * capturePhoto returns early while this is null or recycled; onDestroyView recycles it.
     */
    public Bitmap capturedBitmap;
    public final CaptureErrorHandler captureErrorHandler = new CaptureErrorHandler(this);
    public OrientationMonitor sensorListener;

    /**
     * Reads DT_FL_LIVENESS_CONFIG, DT_CAMERA_FACING, DT_AUTO_CAPTURE, DT_CAMERAX and
     * DT_LOG_ENABLED from the arguments; the facing string must name a CameraFacing constant or
     * valueOf throws.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face_capture, container, false);
        if (getArguments() != null)
            livenessConfig = (LivenessConfig) getArguments().getSerializable("DT_FL_LIVENESS_CONFIG");
        if (getContext() != null) descModel = DescModel.parseThis(getContext(), getArguments());
        cameraFacing = DTFaceConfig.CameraFacing.valueOf(getArguments().getString("DT_CAMERA_FACING"));
        autoCapture = getArguments().getBoolean("DT_AUTO_CAPTURE");
        cameraX = getArguments().getBoolean("DT_CAMERAX");
        logEnabled = getArguments().getBoolean("DT_LOG_ENABLED");
        OrientationMonitor monitor = new OrientationMonitor(getContext());
        // Kept in a field so onPause, onResume and onDestroyView reach the same monitor and lock
        // on it, as the block below does.
        sensorListener = monitor;
        // register this fragment with the sensor monitor on a one-shot background thread
        synchronized (monitor) {
            ExecutorService service = Executors.newSingleThreadExecutor();
            if (service != null) {
                try {
                    service.execute(new OrientationListenerTask(monitor, this, 0));
                } catch (Exception ignore) {
                } finally {
                    // Shutting down in finally lets the one queued task run, then lets the thread
                    // end instead of idling.
                    if (!service.isShutdown()) service.shutdown();
                }
            }
        }
        rootLayout = view.findViewById(R.id.face_root_view);
        captureButton = view.findViewById(R.id.capture);
        cardView = view.findViewById(R.id.face_round_layout);
        descriptionView = view.findViewById(R.id.face_description_view);
        captureButton.setEnabled(false);
        descriptionView.setText(descModel.getFaceNonLiveDesc());
        textureView = view.findViewById(R.id.texture_view);
        previewView = view.findViewById(R.id.previewView);
        contentLayout = view.findViewById(R.id.side_layout_1);
        titleView = view.findViewById(R.id.title_face_view);
        try {
            // Auto-capture hides the button, anchors the side layout below the description and
            // drops the description's ABOVE rule so the two stack in that order.
            if (autoCapture) {
                captureButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                RelativeLayout.LayoutParams descriptionViewLayoutParams = (RelativeLayout.LayoutParams) descriptionView.getLayoutParams();
                contentLayoutParams.addRule(RelativeLayout.BELOW, R.id.face_description_view);
                descriptionViewLayoutParams.removeRule(RelativeLayout.ABOVE);
                contentLayout.setLayoutParams(contentLayoutParams);
                descriptionView.setLayoutParams(descriptionViewLayoutParams);
                autoCaptureTimer = new OtpCountDownTimer(this);
            } else {
                captureButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            captureButton.setVisibility(View.VISIBLE);
        }
        // The progress bar belongs to the activity's layout, so it stays null while the fragment
        // is detached.
        if (getActivity() != null) progressBar = getActivity().findViewById(R.id.progress);
        if (progressBar != null) progressBar.setVisibility(View.INVISIBLE);
        if (rootLayout != null) rootLayout.setVisibility(View.VISIBLE);
        captureButton.setOnClickListener(new ClickActionListener(1, this));
        detectorHelper = new FaceDetectionProcessor();
        // Config and listener are set before submitting the task so the background thread sees
        // them.
        detectorHelper.config = livenessConfig;
        detectorHelper.listener = this;
        ExecutorService detectorService = Executors.newSingleThreadExecutor();
        try {
            detectorService.execute(new FaceDetectorTask(0, detectorHelper));
        } catch (Throwable ignore) {
        }
        // shutdown only refuses new work; the submitted detector task still runs.
        detectorService.shutdown();
        if (getContext() != null) {
            PackageManager packageManager = getContext().getPackageManager();
            boolean hasFrontCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
            boolean hasBackCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
            // FRONT needs FEATURE_CAMERA_FRONT and BACK needs FEATURE_CAMERA; for example FRONT on
            // a device with only a back camera fails both tests and reports CAMERA_NOT_FOUND.
            if (!(cameraFacing == DTFaceConfig.CameraFacing.FRONT && hasFrontCamera)
                    && !(cameraFacing == DTFaceConfig.CameraFacing.BACK && hasBackCamera)) {
                DTFaceActivity activity = (DTFaceActivity) getActivity();
                if (activity != null)
                    activity.sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.CAMERA_NOT_FOUND), null);
                // Returning here leaves cameraController null and cameraStarted false, which is
                // why the lifecycle methods test cameraStarted.
                return view;
            }
        }
        // CameraX renders into the PreviewView only for camera type 3 with DT_CAMERAX true;
        // otherwise the TextureView is used, with Camera2Controller for type 2 or a listed model
        // and CameraController for the rest.
        if (livenessConfig.getCameraType() == 3 && cameraX) {
            previewView.setVisibility(View.VISIBLE);
            cameraController = new CameraXController(getContext(), captureErrorHandler, previewView, cameraFacing);
        } else {
            textureView.setVisibility(View.VISIBLE);
            if (livenessConfig.getCameraType() == 2 ||
                    legacyCameraModels.contains(Build.MODEL.toLowerCase()))
                cameraController = new Camera2Controller(getActivity(), captureErrorHandler,
                        textureView, cameraFacing);
            else cameraController = new CameraController(getActivity(), captureErrorHandler,
                    textureView, cameraFacing, livenessConfig.getCameraBackgroundThread());
        }
        cameraController.create();
        cameraStarted = true;
        return view;
    }

    /**
     * Clears the surface listener so no surface callbacks arrive during teardown, recycles the
     * bitmap, destroys a started camera, releases the detector's FaceDet ignoring errors, and
     * unregisters orientation before super.
     */
    @Override
    public void onDestroyView() {

        if (textureView != null)
            textureView.setSurfaceTextureListener(null);

        if (capturedBitmap != null && !capturedBitmap.isRecycled()) {
            capturedBitmap.recycle();
        }
        if (cameraStarted) cameraController.destroy();
        if (detectorHelper != null) {
            try {
                FaceDet faceDet = detectorHelper.faceDet;
                if (faceDet != null) faceDet.release();
            } catch (Throwable ignore) {
            }
        }
        if (executor != null) executor.shutdown();
        OrientationMonitor monitor = sensorListener;
        if (monitor != null) {
            // unregister this fragment from the sensor monitor on a one-shot background thread
            synchronized (monitor) {
                ExecutorService service = Executors.newSingleThreadExecutor();
                if (service != null) {
                    try {
                        service.execute(new OrientationListenerTask(monitor, this, 1));
                    } catch (Exception ignore) {
                    } finally {
                        if (!service.isShutdown()) service.shutdown();
                    }
                }
            }
        }
        super.onDestroyView();
    }

    /**
     * Stops the camera, unregisters the monitor from its SensorManager under the monitor's lock,
     * and cancels any auto-capture countdown; onResume undoes the first two.
     */
    @Override
    public void onPause() {
        if (cameraStarted) cameraController.stop();
        OrientationMonitor monitor = sensorListener;
        if (monitor != null) {
            synchronized (monitor) {
                monitor.sensorManager.unregisterListener(monitor);
            }
        }
        if (autoCaptureTimer != null) autoCaptureTimer.cancel();
        super.onPause();
    }

    /**
     * Resumes the camera and sets window brightness to 0.8 on screenBrightness's 0 to 1 scale,
     * ignoring window errors, then re-registers the rotation vector sensor at SENSOR_DELAY_UI.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cameraStarted) cameraController.resume();
        try {
            if (getActivity() != null) {
                Window window = getActivity().getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.screenBrightness = 0.8f;
                window.setAttributes(layoutParams);
            }
        } catch (Exception e) {
        }
        OrientationMonitor monitor = sensorListener;
        if (monitor != null) {
            synchronized (monitor) {
                SensorManager sensorManager = monitor.sensorManager;
                sensorManager.registerListener(monitor, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    /**
     * Disables the button against a second tap, pauses the preview, swaps the capture UI for the
     * progress bar and requests the face image using detectorHelper.faceRect. A failure yields a
     * message like "Capture Failed, capturePhoto : " plus the exception text, or nothing after it
     * when the text is null.
     */
    public final void capturePhoto() {
        try {
            if (capturedBitmap == null || capturedBitmap.isRecycled()) return;
            // Wrapped on its own so a failure toggling the button does not stop the capture.
            try {
                captureButton.setEnabled(false);
            } catch (Exception ignore) {
            }
            cameraController.pause();
            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            rootLayout.setVisibility(View.GONE);
            try {
                FaceImageProcessor.getInstance().getFaceImage(getContext(), capturedBitmap, detectorHelper.faceRect, new FaceImageCallback(18, this));
            } catch (Exception e) {
                captureErrorHandler.handleFailure("capturePhoto : " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : ""));
            }
        } catch (Throwable e) {
            captureErrorHandler.handleFailure("capturePhoto : " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : ""));
        }
    }

    /**
     * Stores the log model on the activity and sends it when logging is on and the model asks.
     * Each handled state picks its text and posts a FaceStateUpdater to the UI thread; only
     * FACE_DETECTED passes true, and unhandled states post nothing.
     */
    @Override
    public void setFaceDetectionState(FaceDetectionState state, UserLogModel model) {
        DTFaceActivity activity = (DTFaceActivity) getActivity();
        if (activity != null && model != null) {
            activity.logObject = model;
            if (logEnabled && model.isSendLog()) activity.sendLog(model);
        }
        String desc;
        switch (state) {
            case MULTIPLE_FACES:
                desc = descModel.getMultipleFacesDesc();
                if (getActivity() != null) getActivity().runOnUiThread(new FaceStateUpdater(0, this, desc, getContext(), false));
                break;
            case FACE_TOO_CLOSE:
                desc = descModel.getMoveCameraAwayDesc();
                if (getActivity() != null) getActivity().runOnUiThread(new FaceStateUpdater(0, this, desc, getContext(), false));
                break;
            case FACE_TOO_FAR:
                desc = descModel.getMoveCameraClosureDesc();
                if (getActivity() != null) getActivity().runOnUiThread(new FaceStateUpdater(0, this, desc, getContext(), false));
                break;
            case FACE_NOT_DETECTED:
                desc = descModel.getFaceNonLiveDesc();
                if (getActivity() != null) getActivity().runOnUiThread(new FaceStateUpdater(0, this, desc, getContext(), false));
                break;
            case FACE_DETECTED:
                desc = descModel.getFaceLiveDesc();
                if (getActivity() != null) getActivity().runOnUiThread(new FaceStateUpdater(0, this, desc, getContext(), true));
                break;
        }
    }
}
