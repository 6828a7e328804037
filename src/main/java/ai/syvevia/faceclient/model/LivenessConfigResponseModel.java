/*
 * Gson-mapped envelope with message, status and status code strings around a single
 * CameraConfigResponseModel result.
 */
package ai.syvevia.faceclient.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class LivenessConfigResponseModel implements Serializable {

    @SerializedName("message")
    private String message;

    /**
     * A single config object, null when the key is absent, whereas PrefetchConfigResponseModel
     * maps keys to several of these under the same result key.
     */
    @SerializedName("result")
    private CameraConfigResponseModel result;

    @SerializedName("status")
    private String status;

    @SerializedName("statusCode")
    private String statusCode;

    public String getMessage() {
        return message;
    }

    public CameraConfigResponseModel getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(CameraConfigResponseModel result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
