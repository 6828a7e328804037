// Stand-in for CameraX's DynamicRangesCompatApi33Impl, from its callers in TaggedHolder.kt.
package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles

/** The dynamic ranges a camera reports (API 33). */
class ProfilesDynamicRanges(@JvmField val profiles: DynamicRangeProfiles)
