// Stands in for CameraX camera2 internals (AvailabilityCallbackExecutorWrapper); no app job reaches them.
package cameracompat

import android.hardware.camera2.CameraManager
import camera.CameraAvailabilityCallback
import executor.CameraExecutor

/** Forwards availability changes through [executor] until [disabled] is set. */
class ExecutorAvailabilityCallback(
    private val executor: CameraExecutor,
    private val callback: CameraAvailabilityCallback
) : CameraManager.AvailabilityCallback() {
    @JvmField
    val lock = Any()

    @JvmField
    var disabled = false

    /**
     * Unlike CameraX's wrapper, access-priority changes are not forwarded.
     */
    override fun onCameraAvailable(cameraId: String) {
        synchronized(lock) { if (!disabled) executor.execute { callback.onCameraAvailable(cameraId) } }
    }

    override fun onCameraUnavailable(cameraId: String) {
        synchronized(lock) { if (!disabled) executor.execute { callback.onCameraUnavailable(cameraId) } }
    }
}
