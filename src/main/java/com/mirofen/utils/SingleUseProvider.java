package com.mirofen.utils;

import app.network.ApiResult;

/**
 * Hands out the wrapped result at most once; later calls get null.
 */
public final class SingleUseProvider
{
    public final ApiResult provider;
    public boolean consumed;

    public SingleUseProvider(ApiResult provider) {
        this.provider = provider;
    }

    public Object takeOnce() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return provider;
    }
}
