// Stand-in for Sentry's SentryExecutorService thread factory under its obfuscated name (G_2): named
// daemon threads.
package io.sentry;

import java.util.concurrent.ThreadFactory;

public final class G_2 implements ThreadFactory {
    private final int kind;
    private int count;

    public G_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "SentryExecutorServiceThreadFactory-" + kind + "-" + count++);
        thread.setDaemon(true);
        return thread;
    }
}
