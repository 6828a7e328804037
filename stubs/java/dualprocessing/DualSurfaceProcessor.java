// Stand-in for CameraX's DualSurfaceProcessor (R8-renamed), from its callers in DispatchRunnable2.kt.
package dualprocessing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import executor.ProcessorExecutor;
import processing.SurfaceOutput;

import java.util.LinkedHashMap;

/** Takes the frames of two cameras through its renderer to its output surfaces. */
public class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final ProcessorExecutor executor;
    public final DualRenderer renderer;
    public final Handler frameHandler;
    public final LinkedHashMap<SurfaceOutput, Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputSurfaceCount;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;

    public DualSurfaceProcessor(ProcessorExecutor executor, DualRenderer renderer, Handler frameHandler) {
        this.executor = executor;
        this.renderer = renderer;
        this.frameHandler = frameHandler;
    }

    /** The stand-in renderer draws nothing, so a new frame needs no work. */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
