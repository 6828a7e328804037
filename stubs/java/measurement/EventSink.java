// Stand-in for Play measurement's event listener (R8-renamed), from its callers in TypedWrapper.java.
package measurement;

import android.os.Bundle;

/** Hears an event from an origin. */
public interface EventSink {
    void onEvent(String origin, String name, Bundle params);
}
