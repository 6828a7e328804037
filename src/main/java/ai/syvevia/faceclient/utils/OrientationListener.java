package ai.syvevia.faceclient.utils;

/**
 * Told of the device angle the {@link OrientationMonitor} measures; the default ignores it, since
 * the capture screen reads the angle from the monitor when it checks a frame.
 */
public interface OrientationListener {
    /**
     * Called on the sensor's delivery thread, outside the monitor's lock.
     */
    default void onDeviceAngleChanged(float deviceAngle) {
    }
}
