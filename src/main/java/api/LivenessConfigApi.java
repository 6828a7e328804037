package api;

import ai.syvevia.faceclient.model.FLFMRequestModel;
import ai.syvevia.faceclient.model.FLFMResponseModel;
import ai.syvevia.faceclient.model.LivenessConfigRequestModel;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The vendor's liveness endpoints, under the environment's base URL, with Basic client credentials.
 */
public interface LivenessConfigApi {

    /**
     * The capture config: one config under "result", or for a prefetch (is_prefetch) a map of client
     * id to config, so the body is left as JSON for the callback to read.
     */
    @POST("v1/liveness/config")
    Call<JsonElement> fetchLivenessConfig(@Header("Authorization") String authorization, @Body LivenessConfigRequestModel request);

    /** The liveness verdict for one captured face image. */
    @POST("v1/liveness/verify")
    Call<FLFMResponseModel> fetchFaceResult(@Header("Authorization") String authorization, @Body FLFMRequestModel request);
}
