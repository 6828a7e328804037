// Stand-in for a CameraX state listener (R8-renamed), from its callers in DispatchRunnable2.kt.
package cameracore;

/** Told of each state change. */
public interface StateListener {
    void onStateChanged(StateUpdate update);
}
