/*
 * Holds one user log event: device angle, face Y and Z angles, bounding-box percentage, circle
 * colour before and after, a timestamp and a sendLog flag. Plain setters fill it and plain getters
 * read it. getMapObject copies every field except sendLog into a map keyed by the field names and
 * adds a fixed sdkVersion entry, so sendLog is read only through isSendLog.
 */
package ai.syvevia.faceclient.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Keep
public class UserLogModel implements Serializable {
    private String event;
    private float deviceAngle;
    private float faceYAngle;
    private float faceZAngle;
    private float boundingBoxPercent;
    private String previousCircleColor;
    private String currentCircleColor;
    private String timestamp;
    /**
     * Left out of getMapObject's result; it is reached only through isSendLog and setSendLog.
     */
    private boolean sendLog;

    public UserLogModel() {
    }

    public float getBoundingBoxPercent() {
        return boundingBoxPercent;
    }

    public String getCurrentCircleColor() {
        return currentCircleColor;
    }

    public float getDeviceAngle() {
        return deviceAngle;
    }

    public String getEvent() {
        return event;
    }

    public float getFaceYAngle() {
        return faceYAngle;
    }

    public float getFaceZAngle() {
        return faceZAngle;
    }

    /**
     * Builds a new HashMap on each call, so changing the returned map never touches this object.
     * Float fields are boxed to Float, and unset String fields are stored as null values, which
     * HashMap allows.
     */
    public synchronized Map<String, Object> getMapObject() {
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("event", event);
        tempMap.put("deviceAngle", deviceAngle);
        tempMap.put("faceYAngle", faceYAngle);
        tempMap.put("faceZAngle", faceZAngle);
        tempMap.put("boundingBoxPercent", boundingBoxPercent);
        tempMap.put("previousCircleColor", previousCircleColor);
        tempMap.put("currentCircleColor", currentCircleColor);
        tempMap.put("timestamp", timestamp);
        // The sdkVersion value is fixed here and has to be kept in step with the one set in
        // SyveViaFL.getLivenessConfig.
        tempMap.put("sdkVersion", "1.3.3");
        return tempMap;
    }

    public String getPreviousCircleColor() {
        return previousCircleColor;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public boolean isSendLog() {
        return sendLog;
    }

    public void setBoundingBoxPercent(float boundingBoxPercent) {
        this.boundingBoxPercent = boundingBoxPercent;
    }

    public void setCurrentCircleColor(String currentCircleColor) {
        this.currentCircleColor = currentCircleColor;
    }

    public void setDeviceAngle(float deviceAngle) {
        this.deviceAngle = deviceAngle;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFaceYAngle(float faceYAngle) {
        this.faceYAngle = faceYAngle;
    }

    public void setFaceZAngle(float faceZAngle) {
        this.faceZAngle = faceZAngle;
    }

    public void setPreviousCircleColor(String previousCircleColor) {
        this.previousCircleColor = previousCircleColor;
    }

    public void setSendLog(boolean sendLog) {
        this.sendLog = sendLog;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
