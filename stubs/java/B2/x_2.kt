// Stand-in for WorkManager's WorkContinuationImpl (obfuscated as B2.x_2), from its callers in app/tasks2/RetryAction.kt.
package B2

/** A chain of work to enqueue; [c0] is the WorkManager it belongs to. */
class x_2(@JvmField val c0: E_2) {
    companion object {
        /**
         * hasCycles(continuation, visited): this stand-in's continuations hold no work ids and no
         * parents, so none of them can form a cycle.
         */
        @JvmStatic
        fun L(continuation: x_2, visited: MutableSet<String>): Boolean = false
    }
}
