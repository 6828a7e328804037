// Stand-in for a CameraX state (R8-renamed), from its callers in DispatchRunnable2.kt (no member is read).
package cameracore;

/** One state a StateListener is told of. */
public class StateUpdate {
}
