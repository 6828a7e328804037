// Stands in for CameraX camera2's ExtraSupportedOutputSizeQuirk (camera-camera2 is not a dependency); no app job reaches it.
package androidx.camera.camera2.internal.compat.quirk

/** Extra output sizes a device supports. */
open class ExtraSupportedOutputSizeQuirk
