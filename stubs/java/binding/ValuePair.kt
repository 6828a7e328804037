// Stands in for CameraX camera2 internals (CameraManagerCompat params: callback map and handler); no app job reaches them.
package binding

/** Two values: [primary] and [secondary]. */
class ValuePair(@JvmField val primary: Any?, @JvmField val secondary: Any?)
