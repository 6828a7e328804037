// Stand-in for CameraX camera2's DeviceQuirks (a quirk list field), from its callers in TaggedHolder.kt.
package quirks

import androidx.camera.core.impl.Quirk

/** The device's quirks, by class. */
object DeviceQuirks {
    @JvmField
    val QUIRKS = Quirks()

    /** Looks quirks up in CameraX's own device quirk list. */
    class Quirks {
        fun <T : Quirk> get(type: Class<T>): T? =
            androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.get(type)
    }
}
