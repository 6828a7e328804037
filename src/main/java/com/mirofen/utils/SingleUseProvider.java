package com.mirofen.utils;

/**
 * Hands out the wrapped result at most once; later calls get null.
 */
public final class SingleUseProvider<T>
{
    public final T provider;
    public boolean consumed;

    public SingleUseProvider(T provider) {
        this.provider = provider;
    }

    public T takeOnce() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return provider;
    }

    /** The same as takeOnce, under the name the loan-offer screen calls. */
    public T consume() {
        return takeOnce();
    }
}
