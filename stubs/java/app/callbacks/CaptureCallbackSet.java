// Stand-in for CameraX's CameraCaptureCallbackSet (R8-renamed), from its callers in DispatchRunnable2.kt.
package app.callbacks;

import android.util.ArrayMap;

import java.util.HashSet;

/** Capture callbacks and the executor each one runs on. */
public class CaptureCallbackSet {
    public final HashSet<Object> callbacks = new HashSet<>();
    public final ArrayMap<Object, Object> callbackExecutors = new ArrayMap<>();

    // Members called by DeferredRunnable.kt (kind 0)

    /** The callbacks. */
    public HashSet<Object> getCallbackSet() {
        return callbacks;
    }

    /** The executor of each callback. */
    public ArrayMap<Object, Object> getExecutors() {
        return callbackExecutors;
    }
}
