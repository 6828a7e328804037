// Stand-in for Play measurement's event logger (R8-renamed), from its callers in TypedWrapper.java.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Logs events for its measurement service; the events logged are kept in order. */
public class EventLogger {
    /** The measurement service this logger belongs to. */
    public final Object service;
    public final List<Object[]> events = new ArrayList<>();

    public EventLogger(Object service) {
        this.service = service;
    }

    /** Logs one event with its origin, name, parameters and time. */
    public void logEvent(String origin, String name, Bundle params, boolean explicit, boolean checkOrigin, long timestampMillis) {
        events.add(new Object[] {origin, name, params, explicit, checkOrigin, timestampMillis});
    }
}
