// Stand-in for CameraX's CameraControlSessionCallback (R8-renamed), from its callers in DispatchRunnable2.kt.
package app.callbacks;

import java.util.HashSet;

/** Hands each capture result to its listeners. */
public class CaptureResultDispatcher {
    public final HashSet<CaptureResultListener> listeners = new HashSet<>();
}
