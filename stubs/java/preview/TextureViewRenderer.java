// Stand-in for CameraX's TextureViewImplementation (R8-renamed), from its callers in CallbackDispatcher.kt.
package preview;

import android.widget.FrameLayout;

import androidx.concurrent.futures.k_2;

import java.util.concurrent.atomic.AtomicReference;

/** The TextureView preview; the completer waiting for the next frame is kept here. */
public class TextureViewRenderer extends PreviewRenderer {
    public final AtomicReference<k_2<?>> nextFrameCompleter = new AtomicReference<>();

    /** Whether the SurfaceTexture was detached from its view (mIsSurfaceTextureDetachedFromView). */
    public boolean released;

    /** The completer waiting for the next frame, as TypedWrapper resets it. */
    public AtomicReference<k_2<?>> pendingRef = new AtomicReference<>();

    public TextureViewRenderer() {
    }

    public TextureViewRenderer(FrameLayout parent, Object transform) {
        super(parent, transform);
    }
}
