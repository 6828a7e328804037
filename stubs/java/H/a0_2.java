// Stand-in for androidx.camera.core.Preview.SurfaceProvider under its obfuscated name H.a0_2, from its callers in InsetsListener.kt.
package H;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

/** Gives a surface to each request CameraX makes; k is onSurfaceRequested. */
public interface a0_2 extends Preview.SurfaceProvider {
    void k(n0_2 request);

    /** CameraX's call, handed to k. */
    @Override
    default void onSurfaceRequested(SurfaceRequest request) {
        k(new n0_2(request));
    }
}
