// Stand-in for CameraX's ImageCaptureConfig, from its callers in TaggedHolder.kt.
package cameraconfig

import androidx.camera.core.impl.Config

/** An image capture configuration over a fixed option set. */
class CaptureUseCaseConfig(@JvmField val options: Config) : UseCaseOptions
