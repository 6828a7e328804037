// Stands in for CameraX camera2 internals (CameraDeviceCompat state callback on an executor); no app job reaches them.
package camera

import android.hardware.camera2.CameraDevice
import executor.CameraExecutor

/** Forwards camera device state changes to [callback] through [executor]. */
class ExecutorStateCallback(
    private val executor: CameraExecutor,
    private val callback: CameraDevice.StateCallback
) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) = executor.execute { callback.onOpened(camera) }
    override fun onClosed(camera: CameraDevice) = executor.execute { callback.onClosed(camera) }
    override fun onDisconnected(camera: CameraDevice) = executor.execute { callback.onDisconnected(camera) }
    override fun onError(camera: CameraDevice, error: Int) = executor.execute { callback.onError(camera, error) }
}
