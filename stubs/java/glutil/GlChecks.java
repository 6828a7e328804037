// Stand-in for CameraX's OpenGlRenderer state checks (R8-renamed), from its callers in DispatchRunnable2.kt.
package glutil;

import java.util.concurrent.atomic.AtomicBoolean;

/** Checks a renderer's state before GL work. */
public final class GlChecks {
    private GlChecks() {
    }

    public static void checkInitialized(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
