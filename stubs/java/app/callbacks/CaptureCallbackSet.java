// Stand-in for CameraX's CameraCaptureCallbackSet (R8-renamed), from its callers in DispatchRunnable2.kt.
package app.callbacks;

import android.util.ArrayMap;

import java.util.HashSet;

/** Capture callbacks and the executor each one runs on. */
public class CaptureCallbackSet {
    public final HashSet<Object> callbacks = new HashSet<>();
    public final ArrayMap<Object, Object> callbackExecutors = new ArrayMap<>();
}
