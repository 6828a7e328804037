/*
 * Retrofit interface whose suspending call GETs the base URL root and yields a String.
 */
package com.mirofen.utils;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface PublicIpService {
    @GET("/")
    Object fetchPublicIp(Continuation<? super String> continuation);
}
