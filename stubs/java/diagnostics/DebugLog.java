// Stand-in for a Compose diagnostics helper (renamed), from its callers in CompatUtils.kt.
package diagnostics;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    /** Logs a diagnostic message. */
    public static void log(String message) {
        Log.w("DebugLog", message);
    }
}
