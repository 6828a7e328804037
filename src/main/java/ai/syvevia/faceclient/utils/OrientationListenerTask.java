package ai.syvevia.faceclient.utils;

/** Adds (kind 0) or removes (kind 1) a listener of an {@link OrientationMonitor}. */
public final class OrientationListenerTask implements Runnable {
    public final OrientationMonitor monitor;
    public final OrientationListener listener;
    public final int kind;

    /**
     * Being a Runnable, it can be posted to any thread, because the monitor's add and remove are
     * synchronized.
     */
    public OrientationListenerTask(OrientationMonitor monitor, OrientationListener listener, int kind) {
        this.monitor = monitor;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 removes.
        if (kind == 0) {
            monitor.addListener(listener);
        } else {
            monitor.removeListener(listener);
        }
    }
}
