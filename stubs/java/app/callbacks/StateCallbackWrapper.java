// Stand-in for CameraX's CameraDeviceCompat StateCallbackExecutorWrapper (renamed), from its callers in app/callbacks/DispatchRunnable3.kt.
package app.callbacks;

/** Hands a camera device's state calls on to the wrapped callback. */
public class StateCallbackWrapper {
    /** The wrapped CameraDevice.StateCallback. */
    public Object callback;
}
