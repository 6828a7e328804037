// Stand in for CameraX's SurfaceRequest result and its cancellation under the renamed names
// app.surface.SurfaceResult and RequestCancelledException.
package app.surface

import android.view.Surface

/** How a surface request ended: [code] 0 used, 1 request cancelled, ... 3 already provided. */
class SurfaceResult(@JvmField val code: Int, @JvmField val surface: Surface)

/** The surface request was cancelled. */
class RequestCancelledException(message: String) : Exception(message)
