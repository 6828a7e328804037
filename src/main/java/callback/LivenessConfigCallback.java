package callback;

import ai.syvevia.faceclient.config.LivenessConfig;
import ai.syvevia.faceclient.model.CameraConfigResponseModel;
import ai.syvevia.faceclient.model.PrefetchConfigResponseModel;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import params.LivenessConfigParams;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import storage.PreferenceStore;

/**
 * Receives a config prefetch: caches the config of each client id the server answered for. A
 * prefetch is best effort, so a failure leaves the cache as it was and the capture screen fetches
 * its own config.
 */
public final class LivenessConfigCallback implements Callback<JsonElement> {
    public final LivenessConfigParams params;

    public LivenessConfigCallback(LivenessConfigParams params) {
        this.params = params;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        if (!response.isSuccessful() || response.body() == null) return;
        PrefetchConfigResponseModel model = new Gson().fromJson(response.body(), PrefetchConfigResponseModel.class);
        // An HTTP success is not enough: the body's own status code must be the text "200", or
        // nothing is cached.
        if (model == null || !"200".equals(model.getStatusCode()) || model.getResult() == null) return;
        for (Map.Entry<String, CameraConfigResponseModel> entry : model.getResult().entrySet()) {
            // A client id answered with null is skipped, so any config cached earlier for it
            // stays.
            if (entry.getValue() != null) {
                store(entry.getKey(), toLivenessConfig(entry.getValue(), params.sessionId));
            }
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable error) {
    }

    /** Caches the config as JSON under DT_LIVENESS_CONFIG_<client id>, as startFlow reads it. */
    public static void store(String clientId, LivenessConfig config) {
        SharedPreferences preferences = PreferenceStore.getInstance().preferences;
        // With no preferences in the store the config is not cached, and no error is raised.
        if (preferences != null) {
            preferences.edit().putString("DT_LIVENESS_CONFIG_" + clientId, new Gson().toJson(config)).apply();
        }
    }

    /**
     * The server sends every value as text; a missing or unreadable number is 0. The expiry becomes
     * a timestamp from now, and the retry codes a list from their comma-joined text.
     */
    public static LivenessConfig toLivenessConfig(CameraConfigResponseModel result, String sessionId) {
        LivenessConfig config = new LivenessConfig();
        // Every client id in one prefetch gets the same session id, taken from the request's
        // params.
        config.setClientSessionId(sessionId);
        config.setBoundingBoxMinPercent(toFloat(result.getBoundingBoxMinPercent()));
        config.setBoundingBoxMaxPercent(toFloat(result.getBoundingBoxMaxPercent()));
        config.setCameraMinAngle(toFloat(result.getCameraMinAngle()));
        config.setCameraMaxAngle(toFloat(result.getCameraMaxAngle()));
        config.setFaceMinAngle(toFloat(result.getFaceMinAngle()));
        config.setFaceMaxAngle(toFloat(result.getFaceMaxAngle()));
        config.setCameraType(toInt(result.getCameraType()));
        config.setCameraBackgroundThread(toInt(result.getCameraBackgroundThread()));
        config.setTriggerType(toInt(result.getTriggerType()));
        config.setLogState(toInt(result.getLogState()));
        config.setPerformanceMode(toInt(result.getPerformanceMode()));
        config.setCaptureSensorData(result.getCaptureSensorData());
        config.setFallback(result.getFallback());
        int expiryInSeconds = toInt(result.getExpiryInSeconds());
        config.setExpiryInSeconds(expiryInSeconds);
        // E.g. expiry "300" read at time T gives T + 300000 ms; the 1000L keeps the product a
        // long, so a large expiry does not overflow int.
        config.setExpiryTimestamp(System.currentTimeMillis() + expiryInSeconds * 1000L);
        List<String> codes = new ArrayList<>();
        if (!TextUtils.isEmpty(result.getHttpCodeRetry())) {
            for (String code : result.getHttpCodeRetry().split(",")) {
                // E.g. " 500, 502,,503 " gives ["500", "502", "503"]: each code is trimmed and
                // blanks are dropped; null or empty text gives an empty list.
                if (!code.trim().isEmpty()) codes.add(code.trim());
            }
        }
        config.setRetryHttpCodes(codes);
        return config;
    }

    private static float toFloat(String value) {
        try {
            return value == null ? 0f : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private static int toInt(String value) {
        try {
            // Parsed as a float and then truncated, so "30.9" gives 30, "-1.5" gives -1 and "1e3"
            // gives 1000.
            return value == null ? 0 : (int) Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
