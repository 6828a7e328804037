/*
 * Runs a face-capture screen and returns its outcome through a static completion handler. start
 * checks that the SDK is initialised and the inputs are present, then launches the activity with
 * the config as a Serializable extra. onCreate builds the fragment arguments and asks for camera
 * permission if needed; startFlow then uses a cached liveness config or fetches one over Retrofit,
 * and startFaceCapture attaches the capture fragment. When the fragment reports images through
 * onImageURIUpdate, texture-liveness mode uploads a Base64 image and parseResponse maps the
 * server's flags to errors, while any other mode returns the local image paths at once. Sensor
 * capture runs between resume or capture start and either pause or image arrival, and only when
 * the config's captureSensorData is "yes".
 */
package ai.syvevia.faceclient.ui;

import callback.CallbackAdapter;

import liveness.LivenessConfigCallback;

import ai.syvevia.faceclient.R;
import ai.syvevia.faceclient.config.DTFaceConfig;
import ai.syvevia.faceclient.config.LivenessConfig;
import ai.syvevia.faceclient.exception.DTException;
import ai.syvevia.faceclient.handlers.FaceCaptureCompletionHandler;
import ai.syvevia.faceclient.handlers.LogListener;
import ai.syvevia.faceclient.model.DescModel;
import ai.syvevia.faceclient.model.FLFMRequestModel;
import ai.syvevia.faceclient.model.FLFMResponseModel;
import ai.syvevia.faceclient.model.LivenessConfigRequestModel;
import ai.syvevia.faceclient.model.UserLogModel;
import ai.syvevia.faceclient.model.UserLogRequestModel;
import ai.syvevia.faceclient.network.RetryInterceptor;
import ai.syvevia.faceclient.utils.SyveViaEnvironment;
import ai.syvevia.faceclient.utils.GlobalData;
import ai.syvevia.faceclient.utils.LogEvent;

import api.ApiClients;
import api.LivenessConfigApi;

import syvevia.facecapture.FaceCaptureFragment;

import app.wrapper.TypedWrapper;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import storage.PreferenceStore;

import text.StringConcat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Screen state such as the config, image URIs, log object and sensor data lives in instance
 * fields. The completion handler and log listener are static, so a later start call replaces them
 * for any instance that is still running.
 */
@SuppressWarnings("ALL")
@Keep
public class DTFaceActivity extends AppCompatActivity {

    public static final String TAG = DTFaceActivity.class.getSimpleName();
    /**
     * Only the camera permission is required; allPermissionsGranted walks this array.
     */
    private final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    /**
     * Set in onImageURIUpdate and read by parseResponse, so a server response must arrive after
     * the images are reported.
     */
    private Uri photoUri;
    private Uri croppedPhotoUri;
    /**
     * Built in onCreate and completed in startFaceCapture before it is handed to the fragment with
     * setArguments.
     */
    private Bundle fragmentBundle;
    private Fragment fragmentObject;
    private DTFaceConfig faceConfig;
    /**
     * Matched in onRequestPermissionsResult; results for any other request code are ignored.
     */
    private int REQUEST_CODE_PERMISSIONS = 1001;
    /**
     * Set by start and cleared by sendBackResult after one delivery. onBackPressed calls it but
     * does not clear it.
     */
    static FaceCaptureCompletionHandler handler;
    /**
     * Starts as a default instance until startFlow replaces it from the cache, or the fetch path
     * supplies one. The sensor methods called from onResume therefore read this default before the
     * real config is known.
     */
    private LivenessConfig livenessConfig = new LivenessConfig();
    /**
     * Inside this class it is only created, in onBackPressed, when still null; everywhere else
     * here it is only read.
     */
    public UserLogModel logObject;
    private static LogListener logListener;
    /**
     * Holds the string returned by stopCapturingAndGetSensorData. It stays empty if capture was
     * off or the stop call failed, and that empty string is what gets uploaded.
     */
    String sensorData = "";

    /**
     * Passes a null listener, which leaves any listener set by an earlier start call in place.
     */
    public static void start(Context context, DTFaceConfig faceConfig, FaceCaptureCompletionHandler handler) {
        start(context, faceConfig, handler, null);
    }

    @SuppressWarnings("unused")
    public static void start(Context context, DTFaceConfig faceConfig, FaceCaptureCompletionHandler completionHandler, LogListener logListenerHandler) {
        // A null listener never clears an earlier one; only onDestroy resets it.
        if (logListenerHandler != null) {
            logListener = logListenerHandler;
        }
        // With a null completion handler nothing happens at all: no activity is started and no
        // error is reported.
        if (completionHandler != null) {
            handler = completionHandler;
            // Checks run in a fixed order (init, then config, then context). The first failure is
            // reported through the handler and stops the launch.
            if (GlobalData.getInstance().isInitiated()) {
                if (faceConfig == null) {
                    handler.onResult(new DTException(DTException.SyveViaSdkErrorCode.INVALID_INPUT, "FaceConfig Should not be null"), null);
                    return;
                }
                if (context == null) {
                    handler.onResult(new DTException(DTException.SyveViaSdkErrorCode.INVALID_INPUT, "Context should not be null"), null);
                    return;
                }
                Intent intent = new Intent(context, DTFaceActivity.class);
                // Read back in onCreate under the same key with getSerializableExtra.
                intent.putExtra("dtFaceConfig", faceConfig);
                context.startActivity(intent);
            } else {
                handler.onResult(new DTException(DTException.SyveViaSdkErrorCode.INIT_NOT_CALLED), null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dt_fl_face_capture);
        TextView headerText = findViewById(R.id.headerText);
        LinearLayout poweredByLayout = findViewById(R.id.ll_powered_by);
        faceConfig = (DTFaceConfig) getIntent().getSerializableExtra("dtFaceConfig");
        if (faceConfig != null) {
            // The layout's default title stays unless the config supplies a non-empty one; the
            // powered-by row is optional in the layout.
            if (!TextUtils.isEmpty(faceConfig.getFaceCaptureTitle())) {
                headerText.setText(faceConfig.getFaceCaptureTitle());
            }
            if (poweredByLayout != null) {
                if (faceConfig.isShowPoweredBy()) {
                    poweredByLayout.setVisibility(View.VISIBLE);
                } else {
                    poweredByLayout.setVisibility(View.GONE);
                }
            }
        }
        ImageView backPress = findViewById(R.id.back_button);
        backPress.setOnClickListener(view -> {
            onBackPressed();
        });
        // The six description strings are packed into a Bundle by DescModel.parseThis. The camera
        // facing, auto-capture and CameraX flags are then added under DT_ keys for the fragment.
        fragmentBundle = DescModel.parseThis(faceConfig.getFaceLiveDescription(), faceConfig.getFaceNonLiveDescription(), faceConfig.getFaceEyesClosedDescription(), faceConfig.getMultipleFacesDescription(), faceConfig.getMoveCameraAwayDescription(), faceConfig.getMoveCameraClosureDescription());
        fragmentBundle.putString("DT_CAMERA_FACING", faceConfig.getFacing().toString());
        fragmentBundle.putBoolean("DT_AUTO_CAPTURE", faceConfig.isAutoCaptureEnabled());
        fragmentBundle.putBoolean("DT_CAMERAX", faceConfig.shouldUseCameraX());
        // Created now but attached only in startFaceCapture, once a liveness config is ready.
        fragmentObject = new FaceCaptureFragment();
        // With permission already granted the flow starts at once; otherwise
        // onRequestPermissionsResult resumes it.
        if (allPermissionsGranted()) {
            startFlow();
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field starts non-null, so this holds unless setLivenessConfigOf stored null. Capture
        // restarts on every resume, and startFaceCapture also starts it.
        if (livenessConfig != null) {
            startSensorDataCapture();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing discards captured sensor data. Only the stop call in onImageURIUpdate keeps it.
        clearAndStopSensorCapture();
    }

    /**
     * Any exception is swallowed here, including the one from calling equals on a null
     * getCaptureSensorData, so sensor capture is best effort. With client ref "ref7", the zip name
     * becomes "dtsdk_ref7_" followed by the current milliseconds and ".zip".
     */
    private void startSensorDataCapture() {
        try {
            if (livenessConfig.getCaptureSensorData().equals("yes")) {
                if (GlobalData.getInstance().getDtSensorBiometrics() != null) {
                    String zipName = "dtsdk_" + faceConfig.getClientRefId() + "_" + System.currentTimeMillis() + ".zip";
                    GlobalData.getInstance().getDtSensorBiometrics().startCapturingSensorData(zipName);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Stores the captured data in sensorData so checkAndSendResult can attach it to the upload.
     */
    private void stopCaptureAndGetSensorData() {
        try {
            if (livenessConfig.getCaptureSensorData().equals("yes")) {
                if (GlobalData.getInstance().getDtSensorBiometrics() != null) {
                    sensorData = GlobalData.getInstance().getDtSensorBiometrics().stopCapturingAndGetSensorData();
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Unlike stopCaptureAndGetSensorData, this discards whatever was captured.
     */
    private void clearAndStopSensorCapture() {
        try {
            if (livenessConfig.getCaptureSensorData().equals("yes")) {
                if (GlobalData.getInstance().getDtSensorBiometrics() != null) {
                    GlobalData.getInstance().getDtSensorBiometrics().clearAndStopSensorCapturing();
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns false at the first permission not granted; an empty array would yield true.
     */
    private boolean allPermissionsGranted() {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial ends the screen through sendBackResult, which reports PERMISSION_NOT_GRANTED
        // and finishes the activity.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startFlow();
            } else {
                sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.PERMISSION_NOT_GRANTED), null);
            }
        }
    }

    // Reuses the cached liveness config until it expires, otherwise fetches a new one.
    private void startFlow() {
        // The cache is kept per client id; client "c1" uses the key "DT_LIVENESS_CONFIG_c1".
        String clientID = GlobalData.getInstance().getClientId();
        PreferenceStore store = PreferenceStore.getInstance();
        // The shared PreferenceStore is filled lazily with this app's private "SYVEVIA" file, then
        // read back and cast to SharedPreferences.
        if (store.preferences == null) {
            store.preferences = getSharedPreferences("SYVEVIA", MODE_PRIVATE);
        }
        String key = "DT_LIVENESS_CONFIG_" + clientID;
        String savedConfigString = "";
        SharedPreferences preferences = (SharedPreferences) PreferenceStore.getInstance().preferences;
        if (preferences != null) {
            savedConfigString = preferences.getString(key, "");
        }
        // An expiry 1000 ms in the past triggers a fetch. An expiry equal to now is not less than
        // it, so the cached config is used.
        if (!savedConfigString.isEmpty()) {
            Gson gson = new Gson();
            livenessConfig = gson.fromJson(savedConfigString, LivenessConfig.class);
            if (livenessConfig.getExpiryTimestamp() < System.currentTimeMillis()) {
                getLivenessConfig();
            } else {
                startFaceCapture();
            }
        } else {
            getLivenessConfig();
        }
    }

    @SuppressWarnings("ALL")
    private void getLivenessConfig() {
        // The session id joins the client ref and the current milliseconds, e.g. "ref7_" plus the
        // time. The same id goes to both the callback and the request.
        String sessionID = faceConfig.getClientRefId() + "_" + System.currentTimeMillis();
        String clientId = GlobalData.getInstance().getClientId();
        String clientSecret = GlobalData.getInstance().getClientSecret();
        // Any facing other than BACK is sent as 1; BACK is sent as 2.
        int facingType = 1;
        if (faceConfig.getFacing() == DTFaceConfig.CameraFacing.BACK) {
            facingType = 2;
        }
        LivenessConfigCallback livenessConfigCallback = new LivenessConfigCallback(this, clientId, sessionID);
        SyveViaEnvironment env = GlobalData.getInstance().getEnv();
        String clientRefId = faceConfig.getClientRefId();
        LivenessConfigRequestModel requestModel = new LivenessConfigRequestModel();
        requestModel.setClientId(clientId);
        requestModel.setClientRefId(clientRefId);
        requestModel.setClientSessionId(sessionID);
        // Device details are filled inside a try: a failure leaves the remaining fields unset, but
        // the request is still sent.
        try {
            requestModel.setManufacturer(Build.MANUFACTURER);
            requestModel.setModel(Build.MODEL);
            requestModel.setApiVersion(String.valueOf(Build.VERSION.SDK_INT));
            requestModel.setOsVersion(Build.VERSION.RELEASE);
            requestModel.setSdkVersion("1.3.3");
            requestModel.setCameraFacing(facingType);
        } catch (Exception ignored) {
        }
        // Basic credentials are "clientId:clientSecret", Base64 encoded with NO_WRAP so no line
        // break ends up in the header.
        String userCreds = clientId + ":" + clientSecret;
        String base64Creds = Base64.encodeToString(userCreds.getBytes(), Base64.NO_WRAP);
        // The timeout, in seconds, and the base URL only take effect when the shared
        // livenessRetrofit is first built. Later calls reuse that client as it is.
        long timeout = GlobalData.getInstance().getLaunchConfigCallTimeout();
        synchronized (ApiClients.class) {
            if (ApiClients.livenessRetrofit == null) {
                ApiClients.livenessRetrofit = new Retrofit.Builder()
                        .baseUrl(env.getBaseUrl())
                        .client(new OkHttpClient.Builder()
                                .connectTimeout(timeout, TimeUnit.SECONDS)
                                .readTimeout(timeout, TimeUnit.SECONDS)
                                .writeTimeout(timeout, TimeUnit.SECONDS)
                                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                                .build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
        }
        Call requestObject = ApiClients.livenessRetrofit.create(LivenessConfigApi.class).fetchLivenessConfig("Basic " + base64Creds, requestModel);
        // The call is asynchronous: this method returns at once and the response goes to
        // livenessConfigCallback through CallbackAdapter.
        requestObject.enqueue(new CallbackAdapter(5, livenessConfigCallback));
    }

    /**
     * These static accessors let other classes read or replace this screen's config and pass a
     * server response into the private parseResponse.
     */
    public static LivenessConfig getLivenessConfigOf(DTFaceActivity faceActivity){
        return faceActivity.livenessConfig;
    }

    public static void setLivenessConfigOf(DTFaceActivity faceActivity, LivenessConfig config){
        faceActivity.livenessConfig = config;
    }

    public static void parseResponseOf(DTFaceActivity faceActivity, FLFMResponseModel model){
        faceActivity.parseResponse(model);
    }

    public void startFaceCapture() {
        // Retry codes are published globally first, because getApiResult and onDestroy use them to
        // choose and tear down the retry client.
        GlobalData.getInstance().setRetryHttpCodes(livenessConfig.getRetryHttpCodes());
        fragmentBundle.putBoolean("DT_LOG_ENABLED", isLogEnabled());
        fragmentBundle.putSerializable("DT_FL_LIVENESS_CONFIG", livenessConfig);
        fragmentObject.setArguments(fragmentBundle);
        // commitAllowingStateLoss lets the fragment be added even if this runs after the activity
        // state was saved, for example when the async config fetch completes late.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragmentObject).commitAllowingStateLoss();
        startSensorDataCapture();
    }

    @Override
    public void onBackPressed() {
        // Evaluated before the event is overwritten with CANCEL, since isFaceDetected treats any
        // non-INIT event as a detected face.
        boolean isLive = isFaceDetected();
        if (logObject == null) {
            logObject = new UserLogModel();
        }
        logObject.setEvent(LogEvent.CANCEL.toString());
        sendLog(logObject);
        if (handler != null) {
            // USER_CANCELLED is reported when a face was seen or fallback is not "yes", including
            // null. FACE_NOT_DETECTED_USER_CANCELLED is reported only when no face was seen and
            // fallback is "yes".
            if (isLive || (livenessConfig.getFallback() == null || !livenessConfig.getFallback().equals("yes"))) {
                handler.onResult(new DTException(DTException.SyveViaSdkErrorCode.USER_CANCELLED), null);
            } else {
                handler.onResult(new DTException(DTException.SyveViaSdkErrorCode.FACE_NOT_DETECTED_USER_CANCELLED), null);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is static, so this also removes a listener registered by any other start
        // call.
        logListener = null;
        try {
            // Only when retry codes are configured: the shared retry client is dropped so the next
            // upload builds a fresh one, and the RetryInterceptor singleton is marked cancelled.
            // Every error is swallowed.
            if (GlobalData.getInstance() != null && GlobalData.getInstance().getRetryHttpCodes() != null && !GlobalData.getInstance().getRetryHttpCodes().isEmpty()) {
                try {
                    if (ApiClients.retryRetrofit != null) {
                        ApiClients.retryRetrofit = null;
                    }
                    RetryInterceptor.getInstance().setCanceled(true);
                } catch (Throwable t) {
                    t.getLocalizedMessage();
                }
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * The handler is delivered to at most once because it is cleared right after onResult; any
     * later call only finishes the activity.
     */
    public void sendBackResult(DTException exception, JSONObject result) {
        try {
            if (handler != null) {
                handler.onResult(exception, result);
                handler = null;
            }
        } catch (Throwable ignored) {

        }
        try {
            finish();
        } catch (Throwable ignored) {

        }
    }

    public void onImageURIUpdate(Uri fullImageURI, Uri croppedImageURI) {
        // Sensor capture stops first so that sensorData is filled before checkAndSendResult reads
        // it. The URIs are kept for parseResponse.
        stopCaptureAndGetSensorData();
        photoUri = fullImageURI;
        croppedPhotoUri = croppedImageURI;
        if (logObject != null) {
            logObject.setEvent(LogEvent.CAPTURE.toString());
            sendLog(logObject);
        }
        checkAndSendResult(fullImageURI, croppedImageURI);
    }

    public void checkAndSendResult(Uri fullImageURI, Uri croppedImageURI) {
        // Only TEXTURELIVENESS uploads the image. Other modes finish at once with a result such as
        // {"imageUri": path, "croppedImageUri": path}.
        if (faceConfig.getMode() == DTFaceConfig.LivenessMode.TEXTURELIVENESS) {
            // Trigger type 3 sends the full image, all others the cropped one.
            Uri inputImage = croppedImageURI;
            if (livenessConfig.getTriggerType() == 3) {
                inputImage = fullImageURI;
            }
            FLFMRequestModel model = fetchParamsForRESTAPIRequest(inputImage);
            // A null model means the image could not be read or the stream could not be closed.
            if (model == null) {
                sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.INTERNAL_ERROR), null);
                return;
            }
            model.setClientRefId(faceConfig.getClientRefId());
            model.setClientSessionId(livenessConfig.getClientSessionId());
            model.setTriggerType(String.valueOf(livenessConfig.getTriggerType()));
            model.setSdkVersion("1.3.3");
            model.setAllowMultipleFace(faceConfig.isAllowMultipleFaces());
            model.setAllowEyesClosed(faceConfig.isAllowEyesClosed());
            model.setAllowBlurFace(faceConfig.isAllowBlurFace());
            model.setAllowFaceMask(faceConfig.isAllowFaceMask());
            model.setAllowNonAlignedFace(faceConfig.isAllowNonAlignedFace());
            model.setAllowLowLightImage(faceConfig.isAllowLowLightImage());
            model.setAllowOccludedFace(faceConfig.isAllowOccludedFace());
            // Sensor data is attached only when enabled; otherwise the field is left unset.
            if (livenessConfig.getCaptureSensorData().equals("yes")) {
                model.setSensorData(sensorData);
            }
            if (faceConfig.getFacing() == DTFaceConfig.CameraFacing.BACK) {
                // The image source tag sent to the server depends only on camera facing.
                model.setImageSource("AndBackcam");
            } else {
                model.setImageSource("AndFrntcam");
            }
            if (logObject != null) {
                UserLogRequestModel log = new UserLogRequestModel();
                // Each NaN metric is sent as 0.0, since the default Gson from
                // GsonConverterFactory.create() rejects NaN float values when serialising.
                if (Float.isNaN(logObject.getDeviceAngle())) {
                    log.setDeviceAngle(0.0f);
                } else {
                    log.setDeviceAngle(logObject.getDeviceAngle());
                }
                if (Float.isNaN(logObject.getBoundingBoxPercent())) {
                    log.setBoundingBoxPercent(0.0f);
                } else {
                    log.setBoundingBoxPercent(logObject.getBoundingBoxPercent());
                }
                if (Float.isNaN(logObject.getFaceYAngle())) {
                    log.setFaceYAngle(0.0f);
                } else {
                    log.setFaceYAngle(logObject.getFaceYAngle());
                }
                if (Float.isNaN(logObject.getFaceZAngle())) {
                    log.setFaceZAngle(0.0f);
                } else {
                    log.setFaceZAngle(logObject.getFaceZAngle());
                }
                log.setTimestamp(logObject.getTimestamp());
                model.setUserLog(log);
            }
            getApiResult(model);
        } else {
            try {
                JSONObject finalResult = new JSONObject();
                finalResult.put("imageUri", fullImageURI.getPath());
                finalResult.put("croppedImageUri", croppedImageURI.getPath());
                sendBackResult(null, finalResult);
            } catch (Exception ex) {
                sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.INTERNAL_ERROR), null);
            }
        }
    }

    private void getApiResult(FLFMRequestModel model) {
        // The holder carries this activity to the response wrapper enqueued below.
        ActivityHolder holder = new ActivityHolder(this);
        String base64Creds = Base64.encodeToString((GlobalData.getInstance().getClientId() + ":" + GlobalData.getInstance().getClientSecret()).getBytes(), Base64.NO_WRAP);
        LivenessConfigApi livenessConfigAPI;
        {
            // The retry-enabled client is used only when retry HTTP codes are configured.
            if (GlobalData.getInstance() != null && GlobalData.getInstance().getRetryHttpCodes() != null && !GlobalData.getInstance().getRetryHttpCodes().isEmpty()) {
                // Both clients use fixed 40-second timeouts; the retry client also adds the
                // RetryInterceptor singleton ahead of logging. Each is cached in ApiClients and
                // reused once built.
                SyveViaEnvironment env = GlobalData.getInstance().getEnv();
                synchronized (ApiClients.class) {
                    if (ApiClients.retryRetrofit == null) {
                        ApiClients.retryRetrofit = new Retrofit.Builder()
                                .baseUrl(env.getBaseUrl())
                                .client(new OkHttpClient.Builder()
                                        .connectTimeout(40, TimeUnit.SECONDS)
                                        .readTimeout(40, TimeUnit.SECONDS)
                                        .writeTimeout(40, TimeUnit.SECONDS)
                                        .addInterceptor(RetryInterceptor.getInstance())
                                        .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                                        .build())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                    }
                }
                livenessConfigAPI = ApiClients.retryRetrofit.create(LivenessConfigApi.class);
            } else {
                SyveViaEnvironment env = GlobalData.getInstance().getEnv();
                synchronized (ApiClients.class) {
                    if (ApiClients.defaultRetrofit == null) {
                        ApiClients.defaultRetrofit = new Retrofit.Builder()
                                .baseUrl(env.getBaseUrl())
                                .client(new OkHttpClient.Builder()
                                        .connectTimeout(40, TimeUnit.SECONDS)
                                        .readTimeout(40, TimeUnit.SECONDS)
                                        .writeTimeout(40, TimeUnit.SECONDS)
                                        .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                                        .build())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                    }
                }
                livenessConfigAPI = ApiClients.defaultRetrofit.create(LivenessConfigApi.class);
            }
        }
        // The call is asynchronous; the response is handled through TypedWrapper with the activity
        // holder.
        Call requestObject = livenessConfigAPI.fetchFaceResult("Basic " + base64Creds, model);
        requestObject.enqueue(new TypedWrapper(6, holder));
    }

    private void parseResponse(FLFMResponseModel flfmResponseModel) {
        try {
            // The result is built from the local image paths, the request id, an optional model
            // version, and the mapped response under "result".
            JsonElement obj = flfmResponseModel.getResult();
            JSONObject resultObject = new JSONObject(obj.toString());
            JSONObject finalResult = new JSONObject();
            finalResult.put("imageUri", photoUri.getPath());
            finalResult.put("croppedImageUri", croppedPhotoUri.getPath());
            finalResult.put("reqId", flfmResponseModel.getReqId());

            if (!TextUtils.isEmpty(flfmResponseModel.getModelVersion())) {
                finalResult.put("modelVersion", flfmResponseModel.getModelVersion());
            }

            JSONObject jsonResponse = makeJsonResponse(resultObject);
            finalResult.put("result", jsonResponse);
            if (faceConfig != null) {
                // When responseInError is "yes" the full result goes with a rejection error;
                // otherwise the error carries null.
                JSONObject resultToSendInError = null;
                if (faceConfig.isResponseInError().equals("yes")) {
                    resultToSendInError = finalResult;
                }
                // Checks run in a fixed order and the first match wins. A response with both
                // multiple_face_detected and eye_closed true, with both disallowed, reports only
                // MULTIPLE_FACE. A key absent from the response passes its check, and alignment
                // fails when is_face_aligned is false.
                if (faceConfig.isAllowMultipleFaces().equals("no") && resultObject.has("multiple_face_detected") && resultObject.getBoolean("multiple_face_detected")) {
                    sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.MULTIPLE_FACE), resultToSendInError);
                } else if (faceConfig.isAllowEyesClosed().equals("no") && resultObject.has("eye_closed") && resultObject.getBoolean("eye_closed")) {
                    sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.EYES_CLOSED), resultToSendInError);
                } else if (faceConfig.isAllowBlurFace().equals("no") && resultObject.has("is_person_image_blurry") && resultObject.getBoolean("is_person_image_blurry")) {
                    sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.BLUR_FACE), resultToSendInError);
                } else if (faceConfig.isAllowFaceMask().equals("no") && resultObject.has("has_mask") && resultObject.getBoolean("has_mask")) {
                    sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.FACE_MASK), resultToSendInError);
                } else if (faceConfig.isAllowNonAlignedFace().equals("no") && resultObject.has("is_face_aligned") && !resultObject.getBoolean("is_face_aligned")) {
                    sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.NON_ALIGNED_FACE), resultToSendInError);
                } else if (faceConfig.isAllowLowLightImage().equals("no") && resultObject.has("is_low_light_image") && resultObject.getBoolean("is_low_light_image")) {
                    sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.LOW_LIGHT_IMAGE), resultToSendInError);
                } else if (faceConfig.isAllowOccludedFace().equals("no") && resultObject.has("is_face_occluded") && resultObject.getBoolean("is_face_occluded")) {
                    sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.OCCLUDED_FACE), resultToSendInError);
                } else {
                    sendBackResult(null, finalResult);
                }
            } else {
                sendBackResult(null, finalResult);
            }
        } catch (Exception ex) {
            // Any failure, such as a missing result, bad JSON or unset URIs, becomes
            // INTERNAL_ERROR with the exception message appended.
            String error = "";
            if (ex.getLocalizedMessage() != null) {
                error = ex.getLocalizedMessage();
            }
            sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.INTERNAL_ERROR, StringConcat.concat("Internal error, ", error)), null);
        }
    }

    /**
     * Boolean flags become "yes" or "no" strings and the raw response is nested under
     * api_response. For example, is_live true with liveness_confidence 0.93 gives
     * {"live":"yes","liveness-prediction-confidence":"0.93",…}. It returns null on any exception.
     */
    private org.json.JSONObject makeJsonResponse(org.json.JSONObject resultObject) {
        try {
            org.json.JSONObject resultToSendInError = new org.json.JSONObject();
            if (resultObject.has("is_live")) {
                if (resultObject.getBoolean("is_live")) {
                    resultToSendInError.put("live", "yes");
                } else {
                    resultToSendInError.put("live", "no");
                }
            }
            if (resultObject.has("liveness_confidence")) {
                resultToSendInError.put("liveness-prediction-confidence", String.valueOf(resultObject.getDouble("liveness_confidence")));
            }
            if (resultObject.has("is_face_aligned")) {
                if (resultObject.getBoolean("is_face_aligned")) {
                    resultToSendInError.put("face-aligned", "yes");
                } else {
                    resultToSendInError.put("face-aligned", "no");
                }
            }
            resultToSendInError.put("api_response", resultObject);
            return resultToSendInError;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Reads the whole content of the URI through the content resolver and Base64 encodes it with
     * DEFAULT flags. A read error falls through to return null, and a close error also returns
     * null even after a successful read.
     */
    public FLFMRequestModel fetchParamsForRESTAPIRequest(Uri fullImageURI) {
        InputStream iStream = null;
        FLFMRequestModel requestModel = null;
        try {
            iStream = getContentResolver().openInputStream(fullImageURI);
            byte[] inputData = getBytes(iStream);
            String pngString = convertByteArrayToBase64String(inputData);
            requestModel = new FLFMRequestModel(pngString);
            return requestModel;
        } catch (Exception ex) {
        } finally {
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (Exception ex) {
                    return null;
                }
            }
        }
        return requestModel;
    }

    public String convertByteArrayToBase64String(byte[] imageBytes) {
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * Reads 1024-byte chunks until read returns -1. It does not close the stream; the caller does.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        while (true) {
            int len = inputStream.read(buffer);
            if (len == -1) {
                break;
            }
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Logging needs both a registered listener and a non-zero log state from the config.
     */
    public boolean isLogEnabled() {
        int state = livenessConfig.getLogState();
        return logListener != null && state != 0;
    }

    /**
     * A face counts as seen when the event is anything but INIT or any metric is non-zero. A NaN
     * metric also counts, since NaN != 0.0 is true.
     */
    public boolean isFaceDetected() {
        if (logObject == null) {
            return false;
        }
        if (!logObject.getEvent().equals(LogEvent.INIT.toString()) || logObject.getBoundingBoxPercent() != 0.0 || logObject.getFaceYAngle() != 0.0 || logObject.getFaceZAngle() != 0.0 || logObject.getDeviceAngle() != 0.0) {
            return true;
        }
        return false;
    }

    /**
     * The listener receives the client ref, session id and the log map. Any exception, including
     * one from a null config field, is swallowed.
     */
    public void sendLog(UserLogModel logObject) {
        try {
            if (isLogEnabled()) {
                logListener.onLog(faceConfig.getClientRefId(), livenessConfig.getClientSessionId(), logObject.getMapObject());
            }
        } catch (Exception ignored) {

        }
    }
}
