// Stand-in for CameraX's Threads helper (R8-renamed), from its callers in TypedWrapper.java.
package util;

import android.os.Looper;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
