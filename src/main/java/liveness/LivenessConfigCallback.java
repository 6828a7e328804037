package liveness;

import ai.syvevia.faceclient.config.LivenessConfig;
import ai.syvevia.faceclient.exception.DTException;
import ai.syvevia.faceclient.model.LivenessConfigResponseModel;
import ai.syvevia.faceclient.ui.DTFaceActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import retrofit2.Response;

/**
 * Receives the capture screen's config fetch: turns the server's config into a LivenessConfig,
 * caches it per client id and starts the capture, or ends the flow with SERVER_ERROR.
 */
public final class LivenessConfigCallback {
    public final DTFaceActivity activity;
    public final String clientId;
    public final String sessionId;

    public LivenessConfigCallback(DTFaceActivity activity, String clientId, String sessionId) {
        this.activity = activity;
        this.clientId = clientId;
        this.sessionId = sessionId;
    }

    public void onResponse(Response<JsonElement> response) {
        // A non-2xx HTTP status ends the flow with its code in the message; the body is not read.
        if (!response.isSuccessful()) {
            activity.sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.SERVER_ERROR, "Server Error, Response unsuccessful. Code : " + response.code()), null);
            return;
        }
        LivenessConfigResponseModel model = response.body() == null ? null : new Gson().fromJson(response.body(), LivenessConfigResponseModel.class);
        // The body's own statusCode must be the string "200" and result must be present; failing
        // either is a SERVER_ERROR too.
        if (model == null || !"200".equals(model.getStatusCode()) || model.getResult() == null) {
            activity.sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.SERVER_ERROR, "Server Error, Config response is not valid"), null);
            return;
        }
        // The config is cached under clientId and set on the activity before capture starts.
        LivenessConfig config = callback.LivenessConfigCallback.toLivenessConfig(model.getResult(), sessionId);
        callback.LivenessConfigCallback.store(clientId, config);
        DTFaceActivity.setLivenessConfigOf(activity, config);
        activity.startFaceCapture();
    }

    public void onFailure(Throwable error) {
        // Falls back to the text "Throwable null" when there is no error or no message.
        String message = error != null && error.getLocalizedMessage() != null ? error.getLocalizedMessage() : "Throwable null";
        activity.sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.SERVER_ERROR, "Server Error, " + message), null);
    }
}
