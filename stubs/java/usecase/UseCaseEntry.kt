// Stands in for CameraX camera2 internals (UseCaseAttachState.UseCaseAttachInfo); no app job reaches them.
package usecase

/** One use case's configs and whether it is attached and active. */
class UseCaseEntry(
    @JvmField val sessionConfig: UseCaseSessionConfig,
    @JvmField val useCaseConfig: UseCaseConfiguration,
    @JvmField val streamSpec: UseCaseStreamSpec,
    @JvmField val captureTypes: List<*>?
) {
    @JvmField var attached = false
    @JvmField var active = false
}
