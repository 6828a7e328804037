/*
 * Holds the saved state of a suspended IpManager.fetchAndCachePublicIp call; when resumed it
 * records the delivered value and calls that method again with itself so it can carry on from
 * label.
 */
package com.mirofen.utils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for IpManager.fetchAndCachePublicIp.
 */
public final class FetchPublicIpContinuation extends ContinuationImpl {
    /**
     * Value or failure delivered on resumption, read back by fetchAndCachePublicIp.
     */
    public Object result;
    public int label;
    public final IpManager manager;

    public FetchPublicIpContinuation(IpManager manager, Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return manager.fetchAndCachePublicIp(null, this);
    }
}
