// Stand-in for CameraX's Camera2CameraControlImpl (R8-renamed), from its callers in DispatchRunnable2.kt.
package app.callbacks;

import java.util.concurrent.atomic.AtomicLong;

/** A camera's controls: its capture callbacks and the ids of its session config updates. */
public class CaptureControl {
    /** The capture callbacks the session reports to. */
    public CaptureCallbackSet sessionCallback = new CaptureCallbackSet();

    private final AtomicLong nextSessionUpdateId = new AtomicLong(1);

    /** Asks for a new session config; returns the id the update will carry. */
    public long updateSessionConfig() {
        return nextSessionUpdateId.getAndIncrement();
    }
}
