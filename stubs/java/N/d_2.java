// Stand-in for CameraX's merged surface-release listener (a Consumer of SurfaceRequest.Result) under its obfuscated name N.d_2, from its callers in InsetsListener.kt.
package N;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/** Kind 0: once the camera is done with the surface, releases it and its SurfaceTexture. */
public final class d_2 implements Consumer<SurfaceRequest.Result> {
    private final int kind;
    private final Object a;
    private final Object b;

    public d_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        if (kind == 0) {
            ((Surface) a).release();
            ((SurfaceTexture) b).release();
        }
    }
}
