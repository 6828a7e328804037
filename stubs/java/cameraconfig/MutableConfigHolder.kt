// Stand-in for CameraX's ExtendableBuilder, from its callers in TaggedHolder.kt.
package cameraconfig

import androidx.camera.core.impl.Config

/** Gives the option set a builder writes to. */
interface MutableConfigHolder {
    fun getMutableConfig(): Config
}
