/*
 * Receives a face capture's outcome as a DTException error plus a JSON result, and extends
 * Serializable so implementations can be serialized.
 */
package ai.syvevia.faceclient.handlers;

import ai.syvevia.faceclient.exception.DTException;

import androidx.annotation.Keep;

import java.io.Serializable;

import org.json.JSONObject;

@Keep
public interface FaceCaptureCompletionHandler extends Serializable {
    void onResult(DTException error, JSONObject result);
}
