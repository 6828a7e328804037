/*
 * Declares the Retrofit suspend-style GET for the app-version record, sent without the xcc-auth
 * header.
 */
package app.network;

import com.mirofen.models.AppUpdate;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;

public interface AppVersionApi {
    @GET("auth/app-version")
    Object getAppVersion(Continuation<? super Response<AppUpdate>> cont);
}
