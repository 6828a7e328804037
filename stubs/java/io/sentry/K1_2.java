// Stand-in for io.sentry.SentryEvent under its obfuscated name io.sentry.K1_2 (r0 level, l0 extras, b = setTag), from its callers in InsetsListener.kt.
package io.sentry;

import java.util.Map;

/** An event on its way out; reads from and writes back to the real SentryEvent it wraps. */
public final class K1_2 {
    /** The wrapped event. */
    public final SentryEvent event;
    /** The level. */
    public SentryLevel r0;
    /** The extras; null when the event has none. */
    public Map<String, Object> l0;

    public K1_2(SentryEvent event) {
        this.event = event;
        this.r0 = event.getLevel();
        this.l0 = event.getExtras();
    }

    /** setTag(key, value). */
    public void b(String key, String value) {
        event.setTag(key, value);
    }

    /** The wrapped event with the level and extras set here. */
    public SentryEvent toEvent() {
        event.setLevel(r0);
        if (l0 != null && l0 != event.getExtras()) {
            event.setExtras(l0);
        }
        return event;
    }
}
