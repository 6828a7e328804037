// Stand-in for a CameraX DefaultSurfaceProcessor lambda (R8-merged runnable), from its callers in DispatchRunnable2.kt.
package app.callbacks;

/** Told that a surface request of the processor was cancelled (kind 9). */
public class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object processor;
    public final Object request;

    public CallbackRunnable(int kind, Object processor, Object request) {
        this.kind = kind;
        this.processor = processor;
        this.request = request;
    }

    /** The stand-in processor holds nothing to undo for a cancelled request. */
    @Override
    public void run() {
    }
}
