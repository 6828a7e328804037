// Stand-in for an R8-merged ThreadLocal (kind 5: kotlin.random FallbackThreadLocalRandom's
// per-thread java.util.Random).
package app.concurrent;

import java.util.Random;

public final class ThreadLocalHolder extends ThreadLocal<Object> {
    private final int kind;

    public ThreadLocalHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return kind == 5 ? new Random() : null;
    }
}
