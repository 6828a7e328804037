// Stands in for CameraX camera2 internals (CameraAccessExceptionCompat); no app job reaches them.
package cameracompat

import android.hardware.camera2.CameraAccessException

/** A camera access failure, wrapping the platform exception. */
class CameraAccessFailure(cause: CameraAccessException) : Exception(cause.message, cause)
