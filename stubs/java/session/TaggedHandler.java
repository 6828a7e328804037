// Stand-in for CameraX's compat params holder of a Handler (R8-merged by kind), from its callers in CameraWrapper.kt.
package session;

import android.os.Handler;

/** A handler with a kind. */
public final class TaggedHandler {
    public final int kind;
    public final Handler handler;

    public TaggedHandler(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
