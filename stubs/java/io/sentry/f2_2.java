// Stand-in for io.sentry.SentryOptions under its obfuscated name (logger with g = log), from its callers in CameraWrapper.kt.
package io.sentry;

/** The options an envelope sender is made from. */
public class f2_2 {
    public Q_2 logger;
    public Object serializer;
    public long flushTimeoutMillis;
    public int maxQueueSize;
}
