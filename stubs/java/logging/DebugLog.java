// Stand-in for Lottie's Logger (R8-renamed), from its callers in TypedWrapper.java; it hands on to Lottie's Logger.
package logging;

import com.airbnb.lottie.utils.Logger;

public final class DebugLog {
    private DebugLog() {
    }

    /** A trace point; Lottie's debug trace is off, so nothing is logged. */
    public static void trace() {
    }

    public static void warning(String message) {
        Logger.warning(message);
    }
}
