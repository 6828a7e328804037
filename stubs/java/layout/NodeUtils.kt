// Stand-in for Compose's DelegatableNodeKt.requireLayoutNode (renamed), from its callers in CompatUtils.kt.
package layout

import nodes.DelegatingNode

object NodeUtils {
    /** The layout node that holds the node; the stand-in nodes stand in no layout tree, so there is none. */
    @JvmStatic
    fun coordinatorOf(node: DelegatingNode): LayoutNode? = null
}
