// Stand-in for CameraX's Logger (androidx.camera.core.Logger, R8-merged under this name), from its callers in app/dispatch/ApiMapper.kt.
package com.google.android.gms.internal.measurement;

import android.util.Log;

/** Logging through android.util.Log. */
public final class CloseableKt {
    private CloseableKt() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
