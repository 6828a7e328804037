/*
 * Carries liveness-check parameters as a serializable bean: a session id, float min/max pairs for
 * face angle, camera angle and bounding-box percent, several integer codes, expiry values, a list
 * of HTTP codes and two string settings. Every setter stores its argument as given, with no range,
 * null or consistency checks. Numbers default to 0, strings to null and the list to an empty
 * ArrayList.
 */
package ai.syvevia.faceclient.config;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class LivenessConfig implements Serializable {

    private String clientSessionId;
    /**
     * Each min/max pair is stored independently, so setting faceMinAngle to 30 and faceMaxAngle to
     * 10 is kept exactly as is.
     */
    private float faceMinAngle;
    private float faceMaxAngle;
    private float boundingBoxMinPercent;
    private float boundingBoxMaxPercent;
    private float cameraMinAngle;
    private float cameraMaxAngle;
    /**
     * These integer codes have no range check and each stays 0 until set.
     */
    private int cameraType;
    private int triggerType;
    private int cameraBackgroundThread;
    private int logState;
    /**
     * Two separate expiry fields; setting one never updates the other, so an expiry of 60 seconds
     * leaves expiryTimestamp at 0.
     */
    private int expiryInSeconds;
    private long expiryTimestamp;
    /**
     * Starts empty rather than null, so getRetryHttpCodes returns a list until
     * setRetryHttpCodes(null) is called. The codes are held as strings, such as "503", not as
     * ints.
     */
    private List<String> retryHttpCodes = new ArrayList<>();
    private int performanceMode;
    /**
     * Both string settings stay null unless set.
     */
    private String fallback;
    private String captureSensorData;

    public float getBoundingBoxMaxPercent() {
        return boundingBoxMaxPercent;
    }

    public float getBoundingBoxMinPercent() {
        return boundingBoxMinPercent;
    }

    public int getCameraBackgroundThread() {
        return cameraBackgroundThread;
    }

    public float getCameraMaxAngle() {
        return cameraMaxAngle;
    }

    public float getCameraMinAngle() {
        return cameraMinAngle;
    }

    public int getCameraType() {
        return cameraType;
    }

    public String getCaptureSensorData() {
        return captureSensorData;
    }

    public String getClientSessionId() {
        return clientSessionId;
    }

    public int getExpiryInSeconds() {
        return expiryInSeconds;
    }

    public long getExpiryTimestamp() {
        return expiryTimestamp;
    }

    public float getFaceMaxAngle() {
        return faceMaxAngle;
    }

    public float getFaceMinAngle() {
        return faceMinAngle;
    }

    public String getFallback() {
        return fallback;
    }

    public int getLogState() {
        return logState;
    }

    public int getPerformanceMode() {
        return performanceMode;
    }

    /**
     * Returns the field itself, so a caller adding to it changes this config directly.
     */
    public List<String> getRetryHttpCodes() {
        return retryHttpCodes;
    }

    public int getTriggerType() {
        return triggerType;
    }

    public void setBoundingBoxMaxPercent(float boundingBoxMaxPercent) {
        this.boundingBoxMaxPercent = boundingBoxMaxPercent;
    }

    public void setBoundingBoxMinPercent(float boundingBoxMinPercent) {
        this.boundingBoxMinPercent = boundingBoxMinPercent;
    }

    public void setCameraBackgroundThread(int cameraBackgroundThread) {
        this.cameraBackgroundThread = cameraBackgroundThread;
    }

    public void setCameraMaxAngle(float cameraMaxAngle) {
        this.cameraMaxAngle = cameraMaxAngle;
    }

    public void setCameraMinAngle(float cameraMinAngle) {
        this.cameraMinAngle = cameraMinAngle;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public void setCaptureSensorData(String captureSensorData) {
        this.captureSensorData = captureSensorData;
    }

    public void setClientSessionId(String clientSessionId) {
        this.clientSessionId = clientSessionId;
    }

    public void setExpiryInSeconds(int expiryInSeconds) {
        this.expiryInSeconds = expiryInSeconds;
    }

    public void setExpiryTimestamp(long expiryTimestamp) {
        this.expiryTimestamp = expiryTimestamp;
    }

    public void setFaceMaxAngle(float faceMaxAngle) {
        this.faceMaxAngle = faceMaxAngle;
    }

    public void setFaceMinAngle(float faceMinAngle) {
        this.faceMinAngle = faceMinAngle;
    }

    public void setFallback(String fallback) {
        this.fallback = fallback;
    }

    public void setLogState(int logState) {
        this.logState = logState;
    }

    public void setPerformanceMode(int performanceMode) {
        this.performanceMode = performanceMode;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show here; null is
     * stored too.
     */
    public void setRetryHttpCodes(List<String> retryHttpCodes) {
        this.retryHttpCodes = retryHttpCodes;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }
}
