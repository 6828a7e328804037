// Stand-in for CameraX's OpenGlRenderer (R8-renamed), from its callers in DispatchRunnable2.kt.
package processing;

import android.view.Surface;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Renders the input texture into the registered output surfaces on its GL thread. */
public class Renderer {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread glThread;
    public int textureName;
    public final ArrayList<Surface> outputSurfaces = new ArrayList<>();

    public void registerOutputSurface(Surface surface) {
        outputSurfaces.add(surface);
    }
}
