// Stand-in for CameraX's UseCaseAttachState.UseCaseAttachInfo (R8-renamed), from its callers in DispatchRunnable2.kt.
package cameracore;

/** Whether a use case is attached to the camera and whether it is active. */
public class UseCaseAttachInfo {
    public boolean attached;
    public boolean active;
}
