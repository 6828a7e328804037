// Stand-in for CameraX's RequestMonitor.RequestCompleteListener (R8-renamed), from its callers in CallbackDispatcher.kt.
package app.callbacks;

import androidx.concurrent.futures.k_2;

/** Completes its future when the capture request it watches completes. */
public class CaptureCallbackWrapper {
    /** The completer of that future, stored once the future is made. */
    public k_2<?> completer;
    /** The wrapped capture callback. */
    public Object callback;
}
