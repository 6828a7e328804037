// Stands in for CameraX core internals (UseCaseConfig); no app job reaches them.
package usecase

/** A use case's UseCaseConfig. */
open class UseCaseConfiguration
