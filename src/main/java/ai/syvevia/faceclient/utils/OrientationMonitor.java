package ai.syvevia.faceclient.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures the device angle from the rotation-vector sensor: the tilt from lying flat, in degrees
 * (0 flat, 90 held upright). It is NaN until the first reading.
 */
public class OrientationMonitor implements SensorEventListener {
    public final SensorManager sensorManager;
    public final List<OrientationListener> listeners = new ArrayList<>();
    /**
     * Volatile, so readers on other threads see the latest angle without taking the lock.
     */
    public volatile float deviceAngle = Float.NaN;
    /**
     * These scratch arrays are reused on every event and written without the lock.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];

    public OrientationMonitor(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public synchronized void addListener(OrientationListener listener) {
        // A duplicate add is ignored, so a listener is told once per reading.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removeListener(OrientationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events from any other sensor this listener is registered for are ignored.
        if (event.sensor == null || event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) return;
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[1] is the pitch: -90 degrees upright, 0 flat.
        deviceAngle = Math.abs((float) Math.toDegrees(orientation[1]));
        List<OrientationListener> current;
        synchronized (this) {
            // Listeners are called on a snapshot, outside the lock. A listener may then add or
            // remove listeners without a ConcurrentModificationException.
            current = new ArrayList<>(listeners);
        }
        for (OrientationListener listener : current) {
            listener.onDeviceAngleChanged(deviceAngle);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
