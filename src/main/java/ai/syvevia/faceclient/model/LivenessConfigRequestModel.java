/*
 * Request body that Gson serializes, describing the client and device: client and session ids, API
 * and SDK versions, OS, manufacturer, model, camera facing and a prefetch flag. os_type starts as
 * "Android" and has no setter. is_prefetch and camera_facing are primitives, so they are always
 * written, an unset one going out as false or 0, while a default Gson omits the String fields when
 * they are null.
 */
package ai.syvevia.faceclient.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class LivenessConfigRequestModel implements Serializable {

    @SerializedName("client_id")
    private String clientId;

    /**
     * The field isPrefetch is read through isPrefetch() and set through setPrefetch(), which drops
     * the is prefix but still assigns this field.
     */
    @SerializedName("is_prefetch")
    private boolean isPrefetch;

    @SerializedName("api_version")
    private String apiVersion;

    @SerializedName("sdk_version")
    private String sdkVersion;

    @SerializedName("os_type")
    private String osType = "Android";

    @SerializedName("os_version")
    private String osVersion;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("model")
    private String model;

    /**
     * Snake_case client_ref_id here, whereas FLFMRequestModel uses the key clientRefId for its
     * field of the same name.
     */
    @SerializedName("client_ref_id")
    private String clientRefId;

    @SerializedName("client_session_id")
    private String clientSessionId;

    /**
     * A bare int with no mapping in this class; its meaning depends on the value the caller
     * passes.
     */
    @SerializedName("camera_facing")
    private int cameraFacing;

    public String getApiVersion() {
        return apiVersion;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientRefId() {
        return clientRefId;
    }

    public String getClientSessionId() {
        return clientSessionId;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public boolean isPrefetch() {
        return isPrefetch;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientRefId(String clientRefId) {
        this.clientRefId = clientRefId;
    }

    public void setClientSessionId(String clientSessionId) {
        this.clientSessionId = clientSessionId;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPrefetch(boolean prefetch) {
        isPrefetch = prefetch;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
