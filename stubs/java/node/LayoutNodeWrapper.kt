// Stand-in for Compose's LookaheadDelegate (androidx.compose.ui.node; renamed, obfuscated members)
// and the node internals reached through it: its coordinator (NodeCoordinator: l0 tail node, v0
// onCoordinatesUsed, g0 findCommonAncestor, i0 and Q lookaheadDelegate, q wrappedBy, o layoutNode and
// localPositionOf, a localToRoot, e rootToLocal, f localBoundingBoxOf), the tail node (m isAttached),
// the layout node (y nodes; parent, lookaheadRoot, isVirtualLookaheadRoot) and its node chain
// (d outerCoordinator). Compile-only: no Compose layout exists here.
package node

import geometry.Rect
import ui.layout.callbacks.LayoutCoordinates
import ui.layout.callbacks.LayoutItem

abstract class LayoutNodeWrapper : LayoutItem() {
    abstract val coordinator: Coordinator
    abstract val position: Long
    abstract val coordinates: LayoutCoordinates

    abstract fun positionIn(ancestor: LayoutNodeWrapper, excludingAgnosticOffset: Boolean): Long

    abstract class Coordinator : LayoutCoordinates {
        abstract val o: LayoutNode

        @JvmField
        var q: Coordinator? = null

        @JvmField
        var Q: LayoutNodeWrapper? = null

        abstract fun l0(): TailNode

        abstract fun v0()

        abstract fun g0(other: Coordinator): Coordinator

        abstract fun i0(): LayoutNodeWrapper?

        abstract fun a(relativeToLocal: Long): Long

        abstract fun e(relativeToRoot: Long): Long

        abstract fun f(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean): Rect

        abstract fun o(sourceCoordinates: LayoutCoordinates, relativeToSource: Long, clipBounds: Boolean): Long
    }

    abstract class TailNode {
        @JvmField
        var m: Boolean = false
    }

    abstract class LayoutNode {
        abstract val y: NodeChain

        /** The parent layout node, null at the root. */
        @JvmField
        var parent: LayoutNode? = null

        /** The nearest lookahead root at or above this node, if any. */
        @JvmField
        var lookaheadRoot: LayoutNode? = null

        /** True when this node is a lookahead root only for its children. */
        @JvmField
        var isVirtualLookaheadRoot: Boolean = false
    }

    abstract class NodeChain {
        abstract val d: Coordinator
    }
}
