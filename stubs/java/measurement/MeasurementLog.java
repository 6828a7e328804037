// Stand-in for Play measurement's log (R8-renamed), from its callers in TypedWrapper.java.
package measurement;

import android.util.Log;

/** The measurement log; {@link #errors} is its error channel. */
public class MeasurementLog {
    public final Channel errors = new Channel();

    /** One log level's channel. */
    public static class Channel {
        public void message(String message) {
            Log.e("Measurement", message);
        }

        public void messageWith(Throwable error, String message) {
            Log.e("Measurement", message, error);
        }
    }
}
