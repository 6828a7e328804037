// Stand-in for a kotlin.time Duration constant holder (renamed), from its callers in CompatUtils.kt, which read it
// only for its class initialisation.
package time

object DurationFlags {
    /** How far the value is shifted to make room for the unit flag. */
    @JvmField
    val FLAG_SHIFT = 1
}
