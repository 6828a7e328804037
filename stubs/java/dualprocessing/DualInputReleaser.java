// Stand-in for a CameraX DualSurfaceProcessor lambda (R8-renamed), from its callers in DispatchRunnable2.kt.
package dualprocessing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

/** Once the request is done with an input surface: releases it and its texture, and counts it off. */
public class DualInputReleaser implements Consumer<Object> {
    public final DualSurfaceProcessor processor;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public DualInputReleaser(DualSurfaceProcessor processor, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // CameraX checks here whether the processor can now be released; this stub does not.
        processor.inputSurfaceCount--;
    }
}
