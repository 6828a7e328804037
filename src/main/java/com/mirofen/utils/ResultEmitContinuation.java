/*
 * A two-argument suspend lambda that delivers a string to the callback's onResult when the
 * callback exists and reports active. invoke builds a fresh instance through create, stores the
 * first argument in content, and runs it at once with Unit as the resumption value.
 */
package com.mirofen.utils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResultEmitContinuation extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final ModuleHandler.LifecycleAwareCallback callback;
    /**
     * Set only by create; invokeSuspend reads it back as the result string.
     */
    public  Object content; // string argument passed to invoke()

    public ResultEmitContinuation(ModuleHandler.LifecycleAwareCallback callback, Continuation completion)
    {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public Continuation create(Object value, Continuation completion)
    {
        ResultEmitContinuation cont = new ResultEmitContinuation(callback, completion);
        cont.content = value;
        return cont;
    }

    @Override
    public Object invoke(Object o, Object o2)
    {
        return ((ResultEmitContinuation) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, before the callback is touched.
        ResultKt.throwOnFailure(result);

        // content must be a String or null, otherwise this cast throws ClassCastException.
        String resultStr = (String) content;
        if (callback != null && callback.isActive())
        {
            callback.onResult(resultStr);
        }
        return Unit.INSTANCE;
    }
}
