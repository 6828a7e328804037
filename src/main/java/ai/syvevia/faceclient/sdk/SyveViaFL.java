/*
 * Initialises the SDK and prefetches liveness configurations. init checks its arguments, opens the
 * shared preferences store if needed, and records credentials and the environment in GlobalData.
 * prefetchConfigs gathers the client ids whose cached config is missing or expired, then calls
 * getLivenessConfig. getLivenessConfig builds a request with device details and a Basic auth
 * header, sends it through a shared Retrofit client, and hands the result to
 * LivenessConfigCallback. Cached configs live in preferences under DT_LIVENESS_CONFIG_ plus the
 * client id.
 */
package ai.syvevia.faceclient.sdk;

import api.LivenessConfigApi;
import api.ApiClients;

import text.StringConcat;

import storage.PreferenceStore;

import params.LivenessConfigParams;

import ai.syvevia.faceclient.R;
import ai.syvevia.faceclient.config.DTFLConfig;
import ai.syvevia.faceclient.config.LivenessConfig;
import ai.syvevia.faceclient.exception.DTException;
import ai.syvevia.faceclient.model.LivenessConfigRequestModel;
import ai.syvevia.faceclient.utils.DTSensorBiometrics;
import ai.syvevia.faceclient.utils.SyveViaEnvironment;
import ai.syvevia.faceclient.utils.GlobalData;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import callback.LivenessConfigCallback;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Keep
public class SyveViaFL {
    public static final String TAG = "SyveViaFL";
    private static SyveViaFL syveviaFL = null;

    /**
     * Creates the single instance lazily on first call. Every other member shown is static, so the
     * instance holds no state of its own.
     */
    public static SyveViaFL getInstance() {
        if (syveviaFL == null) {
            syveviaFL = new SyveViaFL();
        }

        return syveviaFL;
    }

    private static void getLivenessConfig(@NonNull Context context, @NonNull SyveViaEnvironment env,
                                          @NonNull String clientIds, @NonNull String clientSecret,
                                          int prefetchCount, @NonNull Map<String, String> cacheKeyMap) {
        // android_id can be null; replacing it with an empty string still yields a session id,
        // namely "_" followed by the current milliseconds.
        String clientRefId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (clientRefId == null) clientRefId = "";
        String clientSessionId = clientRefId + "_" + System.currentTimeMillis();
        LivenessConfigParams params = new LivenessConfigParams();
        params.clientId = clientIds;
        params.cacheKeyMap = cacheKeyMap;
        params.sessionId = clientSessionId;
        params.prefetchCount = prefetchCount;
        LivenessConfigRequestModel model = new LivenessConfigRequestModel();
        model.setClientId(clientIds);
        model.setPrefetch(true);
        model.setClientRefId(clientRefId);
        model.setClientSessionId(clientSessionId);
        try {
            model.setManufacturer(Build.MANUFACTURER);
            model.setModel(Build.MODEL);
            model.setApiVersion(String.valueOf(Build.VERSION.SDK_INT));
            model.setOsVersion(Build.VERSION.RELEASE);
            model.setSdkVersion("1.3.3");
            model.setCameraFacing(1);
        } catch (Exception e) {
            // device details are optional for this request
        }
        // Only the first id in the comma-joined list goes into the credentials, paired with the
        // secret that prefetchConfigs took from that same entry. For ids "a,b" and secret "s", the
        // header is Basic plus base64("a:s"). NO_WRAP keeps the encoded text on one line.
        String authStr = Base64.encodeToString((clientIds.split(",")[0] + ":" + clientSecret).getBytes(), Base64.NO_WRAP);
        // The value is taken as seconds by the TimeUnit below. It applies only if the Retrofit
        // client is built in this call.
        long prefetchConfigCallTimeout = GlobalData.getInstance().getPrefetchConfigCallTimeout();
        // The Retrofit client is built once and reused for later calls
        synchronized (ApiClients.class) {
            if (ApiClients.retrofit == null) {
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(env.getBaseUrl());
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // NONE makes the logging interceptor record nothing.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                ApiClients.retrofit = retrofitBuilder.client(clientBuilder.connectTimeout(prefetchConfigCallTimeout, unit)
                        .readTimeout(prefetchConfigCallTimeout, unit).writeTimeout(prefetchConfigCallTimeout, unit)
                        .addInterceptor(loggingInterceptor).build()).addConverterFactory(GsonConverterFactory.create()).build();
            }
        }
        // enqueue sends the request asynchronously. params carries the ids, cacheKeyMap, session
        // id and prefetch count on to the callback.
        ApiClients.retrofit.create(LivenessConfigApi.class).fetchLivenessConfig("Basic " + authStr, model).enqueue(new LivenessConfigCallback(params));
    }

    public static void init(@NonNull Context context, @NonNull DTFLConfig config,
                            @NonNull String clientId, @NonNull String clientSecret) throws DTException {
        if (context == null)
            throw new DTException(DTException.SyveViaSdkErrorCode.INVALID_INPUT, "Context should not be null");
        if (TextUtils.isEmpty(clientId))
            throw new DTException(DTException.SyveViaSdkErrorCode.INVALID_INPUT, "Client id should not be null");
        if (TextUtils.isEmpty(clientSecret))
            throw new DTException(DTException.SyveViaSdkErrorCode.INVALID_INPUT, "Client secret should not be null");
        if (config == null)
            throw new DTException(DTException.SyveViaSdkErrorCode.INVALID_INPUT, "DTFLConfig should not be null");
        if (config.getSyveViaEnvironment() == null)
            throw new DTException(DTException.SyveViaSdkErrorCode.INVALID_INPUT, "SyveviaEnvironment should be mentioned in DTFLConfig");
        PreferenceStore binding = PreferenceStore.getInstance();
        // The store is opened once, with mode 0 (private). prefetchConfigs opens it the same way,
        // so either method may run first.
        if ((SharedPreferences) binding.preferences == null)
            binding.preferences = context.getSharedPreferences("SYVEVIA", 0);
        GlobalData.getInstance().setInitiated(true);
        GlobalData.getInstance().setClientId(clientId);
        GlobalData.getInstance().setClientSecret(clientSecret);
        // A base URL in the app's settings (R.string.syvevia_base_url) replaces the environment's own.
        String baseUrl = context.getString(R.string.syvevia_base_url);
        // This changes the environment object held by the caller's config, so anyone sharing that
        // object also sees the new base URL.
        if (!TextUtils.isEmpty(baseUrl)) config.getSyveViaEnvironment().setBaseUrl(baseUrl);
        GlobalData.getInstance().setEnv(config.getSyveViaEnvironment());
        GlobalData.getInstance().setDtSensorBiometrics(new DTSensorBiometrics(context, false));
    }

    /**
     * Returns without a request for a null context, a null or empty map, or a negative count; a
     * count of zero still goes ahead. Each map key is a client id and each value its secret.
     */
    public static void prefetchConfigs(@NonNull Context context, @NonNull SyveViaEnvironment env,
                                       @NonNull Map<String, String> cacheKeyMap, int prefetchCount) {
        if (context == null) return;
        if (cacheKeyMap == null || cacheKeyMap.isEmpty() || prefetchCount < 0)
            return;
        int index = 0;
        String clientSecret = "";
        StringBuilder clientIds = new StringBuilder();
        PreferenceStore binding = PreferenceStore.getInstance();
        if ((SharedPreferences) binding.preferences == null)
            binding.preferences = context.getSharedPreferences("SYVEVIA", 0);
        // Which entry counts as first depends on the map's iteration order. For {a:s1, b:s2} with
        // nothing cached, clientIds is "a,b" and the secret is "s1"; if a is cached, clientIds is
        // "b" and the secret is "s2".
        for (Map.Entry<String, String> id : cacheKeyMap.entrySet()) {
            String clientId = id.getKey();
            if (!isCacheAvailable(clientId)) {
                if (index == 0)
                    clientSecret = id.getValue();
                else
                    clientIds.append(",");
                clientIds.append(clientId);
                index++;
            }
        }
        // The full cacheKeyMap is passed on, including ids that are already cached.
        if (index > 0)
            getLivenessConfig(context, env, clientIds.toString(), clientSecret, prefetchCount, cacheKeyMap);
    }

    /**
     * Returns true only when JSON is stored under the key and its expiry, in milliseconds, is not
     * before now. A missing store or missing value gives false.
     */
    private static boolean isCacheAvailable(String clientId) {
        PreferenceStore binding = PreferenceStore.getInstance();
        String key = StringConcat.concat("DT_LIVENESS_CONFIG_", clientId);
        SharedPreferences preferences = (SharedPreferences) binding.preferences;
        String livenessConfig = preferences == null ? "" : preferences.getString(key, "");
        if (!livenessConfig.isEmpty()) {
            Gson gson = new Gson();
            LivenessConfig config = gson.fromJson(livenessConfig, LivenessConfig.class);
            // Using >= means a config whose expiry equals the current millisecond still counts as
            // valid.
            return config.getExpiryTimestamp() >= System.currentTimeMillis();
        }
        return false;
    }

    /**
     * Zero or negative values are ignored, so the previous timeout stays in place.
     */
    public static void setLaunchConfigCallTimeout(int seconds) {
        if (seconds > 0)
            GlobalData.getInstance().setLaunchConfigCallTimeout(seconds);
    }

    /**
     * Zero or negative values are ignored. The value is read in getLivenessConfig only while the
     * shared Retrofit client has not yet been built.
     */
    public static void setPrefetchConfigCallTimeout(int seconds) {
        if (seconds > 0)
            GlobalData.getInstance().setPrefetchConfigCallTimeout(seconds);
    }

}
