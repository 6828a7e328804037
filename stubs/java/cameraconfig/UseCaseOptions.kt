// Stand-in for CameraX's UseCaseConfig, from its callers in TaggedHolder.kt.
package cameraconfig

import androidx.camera.core.impl.Config
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory

/** The configuration of a use case. */
interface UseCaseOptions {
    companion object {
        /** CameraX's own capture type option. */
        val OPTION_CAPTURE_TYPE: Config.Option<UseCaseConfigFactory.CaptureType> = UseCaseConfig.OPTION_CAPTURE_TYPE
    }
}
