// Stands in for CameraX camera2 internals (CameraManagerCompat); no app job reaches them.
package cameracompat

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Handler

/** The platform camera manager with the handler its callbacks use. */
class CameraManagerWrapper private constructor(val cameraManager: CameraManager, val handler: Handler) {
    companion object {
        @JvmStatic
        fun from(context: Context, handler: Handler): CameraManagerWrapper =
            CameraManagerWrapper(context.getSystemService(Context.CAMERA_SERVICE) as CameraManager, handler)
    }
}
