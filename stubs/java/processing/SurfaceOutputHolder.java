// Stand-in for CameraX's SurfaceOutputImpl (R8-renamed), from its callers in CallbackDispatcher.kt.
package processing;

import androidx.concurrent.futures.k_2;

/** An output surface; its close future completes through the stored completer. */
public class SurfaceOutputHolder {
    public k_2<?> closeCompleter;
}
