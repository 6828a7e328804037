/*
 * A no-argument Kotlin function that, when invoked, passes first and second to the callback's
 * onError, but only while the callback is non-null and active, then returns Unit.
 */
package com.mirofen.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateCallbackInvoker implements Function0 {
    public final ModuleHandler.LifecycleAwareCallback callback;
    public final String first;
    public final String second;

    public StateCallbackInvoker(ModuleHandler.LifecycleAwareCallback callback, String first, String second) {
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        if (callback != null && callback.isActive()) {
            callback.onError(first, second);
        }
        return Unit.INSTANCE;
    }
}
