/*
 * A no-argument Kotlin function that, when invoked, forwards the stored message to the callback's
 * onMessage and returns Unit.
 */
package com.mirofen.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final ModuleHandler.LifecycleAwareCallback callback;
    public final String message;
    public final int actionId;

    public CallbackInvoker(ModuleHandler.LifecycleAwareCallback callback, String message, int actionId) {
        this.callback = callback;
        this.message = message;
        this.actionId = actionId;
    }

    @Override
    public Object invoke() {
        // A null callback is skipped on either path, and onMessage receives the same message
        // whatever actionId holds; isActive is not checked.
        if (actionId == 0) {
            if (callback != null) callback.onMessage(message);
        } else {
            if (callback != null) callback.onMessage(message);
        }
        return Unit.INSTANCE;
    }
}
