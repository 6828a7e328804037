// Stand-in for Sentry's ISentryLifecycleToken (R8-renamed), from its callers in TypedWrapper.java.
package io.sentry;

/** Held while a lock is held; closing it releases the lock. */
public interface q_2 extends AutoCloseable {
    @Override
    void close();
}
