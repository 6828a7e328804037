// Stand-in for Compose's Modifier.Node / DelegatingNode (renamed), from its callers in CompatUtils.kt.
package nodes

/** A modifier node in a layout node's chain. */
open class DelegatingNode {
    /** The node this one stands for; a delegating node stands for itself. */
    open val state: DelegatingNode
        get() = this

    var isAttached = false
    var parent: DelegatingNode? = null
    var kindSet = 0
    var aggregateChildKindSet = 0

    /** Re-runs the node's update; a plain node has none. */
    open fun refresh() {
    }
}
