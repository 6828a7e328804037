// Stands in for CameraX camera2 internals (availability callback of CameraManagerCompat); no app job reaches them.
package camera

import android.hardware.camera2.CameraManager

/** A camera availability callback. */
open class CameraAvailabilityCallback : CameraManager.AvailabilityCallback()
