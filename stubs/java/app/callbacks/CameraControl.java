// Stand-in for CameraX's Camera2CameraControlImpl (R8-renamed; also CaptureControl), from its callers in CallbackDispatcher.kt and DispatchRunnable2.kt.
package app.callbacks;

import java.util.concurrent.Executor;

/** A camera's controls: the executor its session updates run on, its capture callbacks and session update ids. */
public class CameraControl {
    /** The camera executor. */
    public Executor executor;

    /** The capture callbacks the session reports to (DispatchRunnable2 kind 0). */
    public CaptureCallbackSet sessionCallback = new CaptureCallbackSet();

    private final java.util.concurrent.atomic.AtomicLong nextSessionUpdateId = new java.util.concurrent.atomic.AtomicLong(1);

    /** Asks for a new session config; returns the id the update will carry (DispatchRunnable2 kind 1). */
    public long updateSessionConfig() {
        // Only counts here; CameraX also sends the camera a new config.
        return nextSessionUpdateId.getAndIncrement();
    }

    // Members called by DeferredRunnable.kt (kind 0)

    /** The capture callbacks the session reports to (named callbacks there). */
    public CaptureCallbackSet getCallbacks() {
        return sessionCallback;
    }
}
