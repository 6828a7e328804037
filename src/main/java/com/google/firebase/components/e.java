package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * Runs one of three static calls chosen by X, passing Z and Y cast to the types that call takes. X
 * values 0 and 1 go to ComponentRuntime, and any other value goes to EventBus.
 */
public final class e implements Runnable {
    public final int X;
    public final Object Z;
    public final Object Y;

    /**
     * The first object is stored in Z and the second in Y, matching the argument order of each
     * call in run.
     */
    public e(int kind, Object first, Object second) {
        this.X = kind;
        this.Z = first;
        this.Y = second;
    }

    @Override
    public final void run() {
        switch (X) {
            case 0:
                ComponentRuntime.b((OptionalProvider) Z, (Provider) Y);
                return;
            case 1:
                ComponentRuntime.d((LazySet) Z, (Provider) Y);
                return;
            default:
                EventBus.a((Map.Entry) Z, (Event) Y);
                return;
        }
    }
}
