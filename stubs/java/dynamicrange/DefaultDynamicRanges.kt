// Stand-in for CameraX's DynamicRangesCompatBaseImpl and its shared DynamicRangesCompat, from its callers in TaggedHolder.kt.
package dynamicrange

import com.mirofen.utils.TaggedHolder

/** The dynamic ranges of a camera that reports none: standard range only. */
object DefaultDynamicRanges {
    /** The shared holder (kind 5) of the default ranges. */
    @JvmField
    val DEFAULT = TaggedHolder(5, DefaultDynamicRanges)
}
