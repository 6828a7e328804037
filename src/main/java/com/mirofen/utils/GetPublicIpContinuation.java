/*
 * Holds the saved state of a suspended IpUtils.getPublicIp call; when resumed it stores the
 * delivered value and re-enters getPublicIp with itself, continuing from label.
 */
package com.mirofen.utils;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for IpUtils.getPublicIp.
 */
public final class GetPublicIpContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Iterator kept across suspensions so getPublicIp can resume its loop at the same position.
     */
    public Iterator iterator;
    public final IpUtils utils;

    public GetPublicIpContinuation(IpUtils utils, Continuation continuation) {
        super(continuation);
        this.utils = utils;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return utils.getPublicIp(null, this);
    }
}
