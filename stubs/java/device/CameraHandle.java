// Stand-in for CameraX's CameraInternal (R8-renamed), from its callers in TypedWrapper.java.
package device;

import android.graphics.Rect;

import androidx.camera.core.CameraInfo;

import app.callbacks.StreamStateObserver;

import java.util.concurrent.Executor;

/** An open camera: its info, its control and its state. */
public interface CameraHandle {
    CameraInfo getCameraInfo();

    Control getCameraControl();

    StateSource getCameraState();

    /** The camera's control (CameraControlInternal): the sensor's active area. */
    interface Control {
        Rect getSensorRect();
    }

    /** The camera's state (an Observable of CameraInternal.State). */
    interface StateSource {
        void addObserver(Executor executor, StreamStateObserver observer);
    }
}
