// Stand-in for Compose's LayoutNode (renamed), from its callers in CompatUtils.kt.
package layout

import nodes.DelegatingNode

/** A layout node and its chain of modifier nodes. */
class LayoutNode {
    val nodes = NodeChain()

    /** The modifier node chain; head is its first node. */
    class NodeChain {
        var head = DelegatingNode()
    }
}
