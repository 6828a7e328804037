// Stand-in for the CameraX surface processors' output-close lambdas (R8-merged), from its callers in DispatchRunnable2.kt.
package dispatch;

import androidx.core.util.Consumer;

import dualprocessing.DualSurfaceProcessor;
import processing.SurfaceOutput;
import processing.SurfaceProcessor;

/** When [output] must close, drops its surface from the processor: kind 1 a SurfaceProcessor, kind 2 a DualSurfaceProcessor. */
public class OutputCloseCallback implements Consumer<Object> {
    public final int kind;
    public final Object processor;
    public final SurfaceOutput output;

    public OutputCloseCallback(int kind, Object processor, SurfaceOutput output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void accept(Object event) {
        if (kind == 1) {
            ((SurfaceProcessor) processor).outputSurfaces.remove(output);
        } else {
            ((DualSurfaceProcessor) processor).outputSurfaces.remove(output);
        }
    }
}
