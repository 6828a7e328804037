// Stand-in for Play measurement's event listener (R8-renamed), from its callers in TypedWrapper.java (a supertype DispatchRunnable2.kt needs).
package measurement;

import android.os.Bundle;

/** Told of each logged event. */
public interface EventSink {
    void onEvent(String origin, String name, Bundle params);
}
