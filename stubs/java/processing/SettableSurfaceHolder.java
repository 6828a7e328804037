// Stand-in for CameraX's SurfaceEdge.SettableSurface (R8-renamed), from its callers in CallbackDispatcher.kt.
package processing;

import androidx.concurrent.futures.k_2;

/** A surface set later; its future completes through the stored completer. */
public class SettableSurfaceHolder {
    public k_2<?> completer;
}
