// Stand-in for CameraX's SurfaceOutput (R8-renamed), from its callers in DispatchRunnable2.kt.
package processing;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/** An output surface of a processor; the listener is told when it must be closed. */
public interface SurfaceOutput {
    Surface getSurface(Executor executor, Consumer<Object> closeListener);
}
