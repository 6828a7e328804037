// Stand-in for Compose runtime's MutableVector (obfuscated members), from its callers in app/tasks2/RetryAction.kt.
package n0

/** A growable array: [X] its content, [Z] its size. */
class MutableVector {
    @JvmField
    var X: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var Z: Int = 0
}
