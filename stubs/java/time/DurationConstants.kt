// Stand-in for a kotlin.time Duration constant holder (renamed), from its callers in CompatUtils.kt, which read it
// only for its class initialisation.
package time

object DurationConstants {
    /** The unit flag of the nanosecond form (low bit 0). */
    @JvmField
    val kindA = 0
}
