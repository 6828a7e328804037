// Stand-in for CameraX's DualOpenGlRenderer (R8-renamed), from its callers in DispatchRunnable2.kt.
package dualprocessing;

import android.view.Surface;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Renders two input textures into the registered output surfaces on its GL thread. */
public class DualRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread glThread;
    public int primaryTextureName;
    public int secondaryTextureName;
    public final ArrayList<Surface> outputSurfaces = new ArrayList<>();

    public void registerOutputSurface(Surface surface) {
        outputSurfaces.add(surface);
    }
}
