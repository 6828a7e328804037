// Stands in for Lottie's value callback target; no app job reaches the merged mode.
package targets

/** A value a callback hands back. */
open class TargetValue
