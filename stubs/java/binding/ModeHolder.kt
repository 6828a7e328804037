// Stands in for CameraX camera2 internals (ExcludedSupportedSizesContainer); no app job reaches them.
package binding

/** A value kept with the kind that made it. */
class ModeHolder(@JvmField val kind: Int, @JvmField val value: Any?)
