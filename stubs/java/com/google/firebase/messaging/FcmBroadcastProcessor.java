// Stand-in for Firebase Messaging's FcmBroadcastProcessor (not served): its task continuations, from their callers in MultiplexedCallback.kt.
package com.google.firebase.messaging;

public final class FcmBroadcastProcessor {
    private FcmBroadcastProcessor() {
    }

    /** The task's result. */
    public static Object c(l4.i_2 task) {
        return task.result;
    }

    /** The task's result. */
    public static Object d(l4.i_2 task) {
        return task.result;
    }
}
