// Stand-in for CameraX's DefaultSurfaceProcessor (R8-renamed), from its callers in DispatchRunnable2.kt.
package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import executor.ProcessorExecutor;

import java.util.LinkedHashMap;

/** Takes camera frames through its renderer to its output surfaces. */
public class SurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final ProcessorExecutor executor;
    public final Renderer renderer;
    public final Handler frameHandler;
    public final LinkedHashMap<SurfaceOutput, Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputSurfaceCount;

    public SurfaceProcessor(ProcessorExecutor executor, Renderer renderer, Handler frameHandler) {
        this.executor = executor;
        this.renderer = renderer;
        this.frameHandler = frameHandler;
    }

    /** The stand-in renderer draws nothing, so a new frame needs no work. */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
