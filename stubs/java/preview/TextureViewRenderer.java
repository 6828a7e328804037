// Stand-in for CameraX's TextureViewImplementation (R8-renamed), from its callers in CallbackDispatcher.kt.
package preview;

import androidx.concurrent.futures.k_2;

import java.util.concurrent.atomic.AtomicReference;

/** The TextureView preview; the completer waiting for the next frame is kept here. */
public class TextureViewRenderer {
    public final AtomicReference<k_2<?>> nextFrameCompleter = new AtomicReference<>();
}
