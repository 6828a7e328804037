/*
 * Holds one camera and face-detection configuration that Gson reads from JSON, with each
 * @SerializedName giving the exact key used. LivenessConfigResponseModel carries one of these as
 * its result and PrefetchConfigResponseModel carries a map of them, so renaming a key here changes
 * how both responses parse. Every field is a String, including the percents, angles and flags, so
 * callers must parse each value themselves and handle null, which Gson leaves in place when a key
 * is absent.
 */
package ai.syvevia.faceclient.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class CameraConfigResponseModel implements Serializable {

    /**
     * Both bounding-box bounds are strings and must be parsed before any numeric comparison;
     * either may be null if its key is missing.
     */
    @SerializedName("bounding_box_max_percent")
    private String boundingBoxMaxPercent;

    @SerializedName("bounding_box_min_percent")
    private String boundingBoxMinPercent;

    @SerializedName("camera_background_thread")
    private String cameraBackgroundThread;

    /**
     * The camera and face angle limits arrive as separate min and max strings, with no parsing or
     * ordering applied here.
     */
    @SerializedName("camera_max_angle")
    private String cameraMaxAngle;

    @SerializedName("camera_min_angle")
    private String cameraMinAngle;

    @SerializedName("camera_type")
    private String cameraType;

    @SerializedName("face_max_angle")
    private String faceMaxAngle;

    @SerializedName("face_min_angle")
    private String faceMinAngle;

    @SerializedName("capture_sensor_data")
    private String captureSensorData;

    /**
     * The key is expiry_time, not a name matching the field, so Gson reads and writes this field
     * as expiry_time.
     */
    @SerializedName("expiry_time")
    private String expiryInSeconds;

    @SerializedName("mlkit_performance_mode")
    private String performanceMode;

    @SerializedName("fallback")
    private String fallback;

    @SerializedName("trigger_type")
    private String triggerType;

    /**
     * Held as a raw string; its format is not interpreted anywhere in this class.
     */
    @SerializedName("http_code_retry")
    private String httpCodeRetry;

    @SerializedName("log_state")
    private String logState;

    /**
     * Getters return the stored strings unchanged, null included, and setters overwrite without
     * validation.
     */
    public String getBoundingBoxMaxPercent() {
        return boundingBoxMaxPercent;
    }

    public String getBoundingBoxMinPercent() {
        return boundingBoxMinPercent;
    }

    public String getCameraBackgroundThread() {
        return cameraBackgroundThread;
    }

    public String getCameraMaxAngle() {
        return cameraMaxAngle;
    }

    public String getCameraMinAngle() {
        return cameraMinAngle;
    }

    public String getCameraType() {
        return cameraType;
    }

    public String getFaceMaxAngle() {
        return faceMaxAngle;
    }

    public String getFaceMinAngle() {
        return faceMinAngle;
    }

    public String getCaptureSensorData() {
        return captureSensorData;
    }

    public String getExpiryInSeconds() {
        return expiryInSeconds;
    }

    public String getPerformanceMode() {
        return performanceMode;
    }

    public String getFallback() {
        return fallback;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public String getHttpCodeRetry() {
        return httpCodeRetry;
    }

    public String getLogState() {
        return logState;
    }

    public void setBoundingBoxMaxPercent(String boundingBoxMaxPercent) {
        this.boundingBoxMaxPercent = boundingBoxMaxPercent;
    }

    public void setBoundingBoxMinPercent(String boundingBoxMinPercent) {
        this.boundingBoxMinPercent = boundingBoxMinPercent;
    }

    public void setCameraBackgroundThread(String cameraBackgroundThread) {
        this.cameraBackgroundThread = cameraBackgroundThread;
    }

    public void setCameraMaxAngle(String cameraMaxAngle) {
        this.cameraMaxAngle = cameraMaxAngle;
    }

    public void setCameraMinAngle(String cameraMinAngle) {
        this.cameraMinAngle = cameraMinAngle;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public void setFaceMaxAngle(String faceMaxAngle) {
        this.faceMaxAngle = faceMaxAngle;
    }

    public void setFaceMinAngle(String faceMinAngle) {
        this.faceMinAngle = faceMinAngle;
    }

    public void setCaptureSensorData(String captureSensorData) {
        this.captureSensorData = captureSensorData;
    }

    public void setExpiryInSeconds(String expiryInSeconds) {
        this.expiryInSeconds = expiryInSeconds;
    }

    public void setPerformanceMode(String performanceMode) {
        this.performanceMode = performanceMode;
    }

    public void setFallback(String fallback) {
        this.fallback = fallback;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public void setHttpCodeRetry(String httpCodeRetry) {
        this.httpCodeRetry = httpCodeRetry;
    }

    public void setLogState(String logState) {
        this.logState = logState;
    }
}
