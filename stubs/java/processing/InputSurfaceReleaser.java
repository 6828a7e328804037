// Stand-in for a CameraX DefaultSurfaceProcessor lambda (R8-renamed), from its callers in DispatchRunnable2.kt.
package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

import shared.SurfaceRequestData;

/** Once the request is done with the input surface: releases it and its texture, and counts it off. */
public class InputSurfaceReleaser implements Consumer<Object> {
    public final SurfaceProcessor processor;
    public final SurfaceRequestData request;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public InputSurfaceReleaser(SurfaceProcessor processor, SurfaceRequestData request, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        processor.inputSurfaceCount--;
    }
}
