/*
 * Gson-mapped envelope whose result maps string keys to CameraConfigResponseModel objects, so
 * several configurations arrive in one response alongside message, status and status code strings.
 */
package ai.syvevia.faceclient.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@Keep
public class PrefetchConfigResponseModel implements Serializable {

    @SerializedName("message")
    private String message;

    /**
     * A default Gson builds this map in JSON key order; a missing result key leaves it null and an
     * empty JSON object gives an empty map.
     */
    @SerializedName("result")
    private Map<String, CameraConfigResponseModel> result;

    @SerializedName("status")
    private String status;

    @SerializedName("statusCode")
    private String statusCode;

    public String getMessage() {
        return message;
    }

    public Map<String, CameraConfigResponseModel> getResult() {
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

    public void setResult(Map<String, CameraConfigResponseModel> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
