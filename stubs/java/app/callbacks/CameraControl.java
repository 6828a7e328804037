// Stand-in for CameraX's Camera2CameraControlImpl (R8-renamed), from its callers in CallbackDispatcher.kt.
package app.callbacks;

import java.util.concurrent.Executor;

/** A camera's controls; only the executor its session updates run on. */
public class CameraControl {
    /** The camera executor. */
    public Executor executor;
}
