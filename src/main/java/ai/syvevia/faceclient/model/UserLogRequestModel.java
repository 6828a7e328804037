/*
 * Holds the device angle, face Y and Z angles, bounding-box percentage and timestamp of one log
 * entry. The @SerializedName annotations make Gson write and read these fields under snake_case
 * JSON keys such as device_angle and face_y_angle. Unlike UserLogModel it has no event, circle
 * colours, sendLog flag or sdkVersion.
 */
package ai.syvevia.faceclient.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class UserLogRequestModel implements Serializable {

    @SerializedName("device_angle")
    private float deviceAngle;
    @SerializedName("face_y_angle")
    private float faceYAngle;
    @SerializedName("face_z_angle")
    private float faceZAngle;
    @SerializedName("bounding_box_percent")
    private float boundingBoxPercent;
    @SerializedName("timestamp")
    private String timestamp;

    public UserLogRequestModel() {
    }

    public float getBoundingBoxPercent() {
        return boundingBoxPercent;
    }

    public float getDeviceAngle() {
        return deviceAngle;
    }

    public float getFaceYAngle() {
        return faceYAngle;
    }

    public float getFaceZAngle() {
        return faceZAngle;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setBoundingBoxPercent(float boundingBoxPercent) {
        this.boundingBoxPercent = boundingBoxPercent;
    }

    public void setDeviceAngle(float deviceAngle) {
        this.deviceAngle = deviceAngle;
    }

    public void setFaceYAngle(float faceYAngle) {
        this.faceYAngle = faceYAngle;
    }

    public void setFaceZAngle(float faceZAngle) {
        this.faceZAngle = faceZAngle;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
