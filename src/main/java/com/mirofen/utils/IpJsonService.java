/*
 * Retrofit interface whose suspending call GETs the base URL with a format=json query.
 */
package com.mirofen.utils;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface IpJsonService {
    @GET("?format=json")
    Object fetchIpJson(Continuation<Object> continuation);
}
