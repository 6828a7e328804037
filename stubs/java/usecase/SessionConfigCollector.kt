// Stands in for CameraX core internals (SessionConfig.ValidatingBuilder); no app job reaches them.
package usecase

/** Collects session configs. */
class SessionConfigCollector {
    val configs = ArrayList<UseCaseSessionConfig>()

    fun add(config: UseCaseSessionConfig) {
        configs.add(config)
    }
}
