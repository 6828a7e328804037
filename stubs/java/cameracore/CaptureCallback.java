// Stand-in for CameraX's CameraCaptureCallback (R8-renamed), from its callers in DispatchRunnable2.kt.
package cameracore;

/** Told of a camera's captures. */
public abstract class CaptureCallback {
}
