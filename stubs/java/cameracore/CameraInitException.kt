// Stands in for CameraX core internals (CameraUnavailableException); no app job reaches them.
package cameracore

/** The camera could not be initialised. */
class CameraInitException(message: String?) : Exception(message)
