// Stands in for CameraX camera2 DeviceQuirks (the device quirk list); no quirk applies under the app's host.
package quirks

/** Quirks of this device, by class. */
object DeviceQuirkRegistry {
    @JvmField
    val quirks = QuirkList()

    /** No quirk is listed. */
    class QuirkList {
        fun get(type: Class<*>): Any? = null
    }
}
