/*
 * Request body that Gson serializes, with each @SerializedName as the JSON key. The person string
 * is set only by the constructor and has neither getter nor setter, so it reaches the JSON only
 * through serialization; os_type starts as "Android" and no method changes it. The other fields
 * start null and are filled through setters, and a Gson with default settings leaves null fields
 * out, so any unset flag or id is absent from the JSON rather than sent as null.
 */
package ai.syvevia.faceclient.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class FLFMRequestModel implements Serializable {

    /**
     * Written only in the constructor and read only by serialization, since no accessor exists.
     */
    @SerializedName("person")
    private String person;

    /**
     * The seven allow flags are Strings under BE-prefixed keys, not booleans:
     * setAllowBlurFace("true") serializes as "BEallowBlurFace":"true", a JSON string rather than a
     * JSON boolean.
     */
    @SerializedName("BEallowBlurFace")
    private String allowBlurFace;

    @SerializedName("BEallowFaceMask")
    private String allowFaceMask;

    @SerializedName("BEallowLowLightImage")
    private String allowLowLightImage;

    /**
     * The field name is singular while the key is BEallowMultipleFaces; only the key appears in
     * the JSON.
     */
    @SerializedName("BEallowMultipleFaces")
    private String allowMultipleFace;

    @SerializedName("BEallowOccludedFace")
    private String allowOccludedFace;

    @SerializedName("BEallowNonAlignedFace")
    private String allowNonAlignedFace;

    @SerializedName("BEallowEyesClosed")
    private String allowEyesClosed;

    @SerializedName("image_source")
    private String imageSource;

    @SerializedName("sdk_version")
    private String sdkVersion;

    @SerializedName("os_type")
    private String osType = "Android";

    /**
     * Key casing is mixed, clientRefId in camelCase and client_session_id in snake_case, so each
     * must stay exactly as written.
     */
    @SerializedName("clientRefId")
    private String clientRefId;

    @SerializedName("client_session_id")
    private String clientSessionId;

    /**
     * sensor_data is a single string, so any structured readings must already be encoded as text
     * before they are set.
     */
    @SerializedName("sensor_data")
    private String sensorData;

    @SerializedName("trigger_type")
    private String triggerType;

    /**
     * Gson writes this as a nested JSON object, using UserLogRequestModel's own fields and
     * annotations.
     */
    @SerializedName("user_log")
    private UserLogRequestModel userLog;

    /**
     * The only constructor, so every instance starts with a person value; passing null leaves
     * person out of default Gson output.
     */
    public FLFMRequestModel(String person) {
        this.person = person;
    }

    public String getAllowBlurFace() {
        return allowBlurFace;
    }

    public String getAllowEyesClosed() {
        return allowEyesClosed;
    }

    public String getAllowFaceMask() {
        return allowFaceMask;
    }

    public String getAllowLowLightImage() {
        return allowLowLightImage;
    }

    public String getAllowMultipleFace() {
        return allowMultipleFace;
    }

    public String getAllowNonAlignedFace() {
        return allowNonAlignedFace;
    }

    public String getAllowOccludedFace() {
        return allowOccludedFace;
    }

    public String getClientRefId() {
        return clientRefId;
    }

    public String getClientSessionId() {
        return clientSessionId;
    }

    public String getImageSource() {
        return imageSource;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSensorData() {
        return sensorData;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public UserLogRequestModel getUserLog() {
        return userLog;
    }

    public void setAllowBlurFace(String allowBlurFace) {
        this.allowBlurFace = allowBlurFace;
    }

    public void setAllowEyesClosed(String allowEyesClosed) {
        this.allowEyesClosed = allowEyesClosed;
    }

    public void setAllowFaceMask(String allowFaceMask) {
        this.allowFaceMask = allowFaceMask;
    }

    public void setAllowLowLightImage(String allowLowLightImage) {
        this.allowLowLightImage = allowLowLightImage;
    }

    public void setAllowMultipleFace(String allowMultipleFace) {
        this.allowMultipleFace = allowMultipleFace;
    }

    public void setAllowNonAlignedFace(String allowNonAlignedFace) {
        this.allowNonAlignedFace = allowNonAlignedFace;
    }

    public void setAllowOccludedFace(String allowOccludedFace) {
        this.allowOccludedFace = allowOccludedFace;
    }

    public void setClientRefId(String clientRefId) {
        this.clientRefId = clientRefId;
    }

    public void setClientSessionId(String clientSessionId) {
        this.clientSessionId = clientSessionId;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSensorData(String sensorData) {
        this.sensorData = sensorData;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public void setUserLog(UserLogRequestModel userLog) {
        this.userLog = userLog;
    }
}
