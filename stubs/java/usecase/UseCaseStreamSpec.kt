// Stands in for CameraX core internals (StreamSpec); no app job reaches them.
package usecase

/** A use case's StreamSpec. */
open class UseCaseStreamSpec
