// Stand-in for Firebase components' EventBus (Firebase is not served); no handlers are registered
// here, so delivering to one is unsupported.
package com.google.firebase.components;

import com.google.firebase.events.Event;
import java.util.Map;

public class EventBus {
    public static void a(Map.Entry<?, ?> handler, Event<?> event) {
        throw new UnsupportedOperationException("Firebase event bus stand-in: no handlers");
    }
}
