package api;

import retrofit2.Retrofit;

/**
 * The SDK's Retrofit clients, each built once on first use: the capture config, the verdict with
 * and without retries, and the prefetch of configs.
 */
public final class ApiClients {
    /**
     * These fields are null until first built. This class neither builds nor guards them.
     */
    public static Retrofit livenessRetrofit;
    public static Retrofit retryRetrofit;
    public static Retrofit defaultRetrofit;
    public static Retrofit retrofit;

    private ApiClients() {
    }
}
