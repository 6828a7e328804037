// Stand-in for CameraX's UseCaseConfig.Builder, from its callers in TaggedHolder.kt.
package cameraconfig

/** Builds a use case configuration. */
interface UseCaseConfigBuilder {
    fun getUseCaseConfig(): UseCaseOptions
}
