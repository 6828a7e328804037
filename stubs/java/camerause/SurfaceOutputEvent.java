// Stand-in for CameraX's SurfaceOutput.Event (R8-renamed), from its callers in DispatchRunnable2.kt.
package camerause;

import processing.SurfaceOutput;

/** The request that a surface output be closed. */
public class SurfaceOutputEvent {
    public final SurfaceOutput output;

    public SurfaceOutputEvent(SurfaceOutput output) {
        this.output = output;
    }
}
