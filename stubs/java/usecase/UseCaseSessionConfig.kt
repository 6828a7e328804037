// Stands in for CameraX core internals (SessionConfig); no app job reaches them.
package usecase

/** A use case's SessionConfig. */
open class UseCaseSessionConfig
