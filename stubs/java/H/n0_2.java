// Stand-in for androidx.camera.core.SurfaceRequest under its obfuscated name H.n0_2, from its callers in InsetsListener.kt.
package H;

import android.util.Size;
import android.view.Surface;
import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

/** A request for a surface; hands on to the real SurfaceRequest it wraps. */
public final class n0_2 {
    /** The wrapped request. */
    public final SurfaceRequest request;
    /** getResolution(). */
    public final Size b;

    public n0_2(SurfaceRequest request) {
        this.request = request;
        this.b = request.getResolution();
    }

    /** provideSurface(surface, executor, resultListener). */
    public void a(Surface surface, Executor executor, Consumer<SurfaceRequest.Result> resultListener) {
        request.provideSurface(surface, executor, resultListener);
    }
}
