// Stands in for CameraX camera2 internals (SupportedSurfaceCombination); no app job reaches them.
package camera

import android.content.Context
import cameracompat.CameraManagerWrapper
import io.sentry.hints.i_2

/** Surface combinations of one camera; holds what it was built from. */
class SurfaceCombinationTable(
    val context: Context,
    val cameraId: String,
    val cameraManager: CameraManagerWrapper,
    val profileHelper: i_2
)
