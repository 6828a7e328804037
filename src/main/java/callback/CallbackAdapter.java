package callback;

import com.google.gson.JsonElement;

import liveness.LivenessConfigCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands a response to its target; kind 5 is the capture screen's config
 * fetch ({@link LivenessConfigCallback}).
 */
public final class CallbackAdapter implements Callback<JsonElement> {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * HTTP error statuses also arrive here; only transport or conversion failures reach onFailure.
     */
    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        // Only kind 5 is forwarded. For any other kind, the response or failure is dropped.
        if (kind == 5) ((LivenessConfigCallback) target).onResponse(response);
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable error) {
        if (kind == 5) ((LivenessConfigCallback) target).onFailure(error);
    }
}
