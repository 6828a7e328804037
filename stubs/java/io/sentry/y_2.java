// Stand-in for Sentry's EnvelopeSender (R8-renamed), from its callers in CameraWrapper.kt.
package io.sentry;

/** Sends cached envelopes through the scopes; holds what it was made with. */
public final class y_2 {
    public final r1_2 scopes;
    public final Object serializer;
    public final Q_2 logger;
    public final long flushTimeoutMillis;
    public final int maxQueueSize;

    public y_2(r1_2 scopes, Object serializer, Q_2 logger, long flushTimeoutMillis, int maxQueueSize) {
        this.scopes = scopes;
        this.serializer = serializer;
        this.logger = logger;
        this.flushTimeoutMillis = flushTimeoutMillis;
        this.maxQueueSize = maxQueueSize;
    }
}
