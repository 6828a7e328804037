/*
 * Gson-mapped response carrying error text, model version, request id, status, status code and a
 * raw result.
 */
package ai.syvevia.faceclient.model;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class FLFMResponseModel implements Serializable {

    @SerializedName("error")
    private String error;

    @SerializedName("modelVersion")
    private String modelVersion;

    @SerializedName("reqId")
    private String reqId;

    /**
     * Kept as a JsonElement so the result may be an object, array, primitive or JSON null; callers
     * must check its type before reading, and it is null when the key is absent.
     */
    @SerializedName("result")
    private JsonElement result;

    @SerializedName("status")
    private String status;

    /**
     * statusCode is a String, so a numeric code in the JSON is read as its text, for example 200
     * becomes "200".
     */
    @SerializedName("statusCode")
    private String statusCode;

    public String getError() {
        return error;
    }

    public String getModelVersion() {
        return modelVersion;
    }

    public String getReqId() {
        return reqId;
    }

    public JsonElement getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setResult(JsonElement result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
