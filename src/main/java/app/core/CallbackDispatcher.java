/*
 * Runs one of three callback behaviours, picked by the kind code passed to the constructor, and
 * uses first and second as that behaviour's two operands. Kind 0 removes a posted task from a
 * host's handler, kind 1 completes a target, and any other kind feeds one argument to two
 * functions.
 */
package app.core;

import core.UnitValue;

import tasks.RunnableTask;

import functions.OneArgFunction;

public final class CallbackDispatcher implements OneArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((HandlerHost) this.first).handler.removeCallbacks((RunnableTask) this.second);
                return UnitValue.INSTANCE;
            // Calling getClass() on second throws NullPointerException when it is null, so a null
            // owner stops the call before complete runs.
            case 1:
                ((jobs.Owner) this.second).getClass();
                ((jobs.Target) this.first).complete(null);
                return UnitValue.INSTANCE;
            // The default branch covers every kind except 0 and 1. First runs before second, so if
            // first throws, second is never called.
            default:
                OneArgFunction oneArgFunction = (OneArgFunction) this.first;
                oneArgFunction.invoke(obj);
                OneArgFunction oneArgFunction2 = (OneArgFunction) this.second;
                oneArgFunction2.invoke(obj);
                return UnitValue.INSTANCE;
        }
    }
}
