/*
 * Answers layout coordinate queries for a LayoutNodeWrapper. Size and attachment are read
 * directly, while position work goes to the wrapper's coordinator, adjusted by the wrapper's
 * offset against the root wrapper. Offsets travel as packed Longs: IntOffsets values hold two
 * 32-bit integers, and OffsetMath values hold the raw bits of two Floats, so several steps convert
 * integer offsets into the float form. localToRoot and rootToLocal both add
 * calculateOriginInAncestor, which in turn calls localPositionOf against the root wrapper.
 * localBoundingBoxOf passes straight through without that adjustment.
 */
package ui.layout.callbacks

import app.dispatch.ApiMapper
import diagnostics.LayoutErrors
import geometry.OffsetMath
import geometry.Rect
import node.LayoutNodeWrapper
import offsets.IntOffsets
import rounding.OffsetRounding

/**
 * A decorator class that wraps a [LayoutNodeWrapper] to implement the [LayoutCoordinates] interface.
 *
 * [WrappedLayoutCoordinates] decorates a [LayoutNodeWrapper] by holding a reference and implementing
 * the [LayoutCoordinates] APIs through the wrapper's coordinator.
 */
class WrappedLayoutCoordinates(
    val delegate: LayoutNodeWrapper
) : LayoutCoordinates {

    override fun isAttached(): Boolean = delegate.coordinator.l0().m

    override val parentCoordinates: LayoutCoordinates?
        get() {
            // When detached, layoutNodeBug is called before the chain is read. Any null link in
            // the ?. chain makes the result null.
            if (!isAttached()) {
                LayoutErrors.layoutNodeBug("LayoutCoordinate operations are only valid when isAttached is true")
            }
            return delegate.coordinator.o.y.d.q?.Q?.coordinates
        }

    override val size: Long
        get() {
            val item: LayoutItem = delegate
            // Width goes in the high 32 bits and height in the low 32. For example, width 3 and
            // height 4 give 0x0000000300000004, and the mask keeps a negative height from filling
            // the high half.
            return (item.width.toLong() shl 32) or (item.height.toLong() and 0xffffffffL)
        }

    override fun localToRoot(relativeToLocal: Long): Long {
        // The origin from calculateOriginInAncestor is added to the local offset before the sum is
        // handed to the coordinator.
        return delegate.coordinator.a(
            OffsetMath.plus(
                relativeToLocal,
                calculateOriginInAncestor()
            )
        )
    }

    override fun localPositionOf(
        sourceCoordinates: LayoutCoordinates,
        relativeToSource: Long,
        clipBounds: Boolean
    ): Long {
        val thisWrapper = delegate
        if (sourceCoordinates is WrappedLayoutCoordinates) {
            // Both sides are wrappers: measure through their common ancestor when there is one.
            val otherWrapper = sourceCoordinates.delegate
            otherWrapper.coordinator.v0()
            val commonAncestorLocal = thisWrapper.coordinator.g0(otherWrapper.coordinator).i0()
            val position: Long
            if (commonAncestorLocal != null) {
                val excludeClip = !clipBounds
                // The result is the other wrapper's position in the ancestor, plus the rounded
                // source offset, minus this wrapper's position in the ancestor. For example, other
                // at (10, 20), source (1, 2) and this at (4, 5) give (7, 17).
                val offset = IntOffsets.minus(
                    IntOffsets.plus(
                        otherWrapper.positionIn(commonAncestorLocal, excludeClip),
                        OffsetRounding.round(relativeToSource)
                    ),
                    thisWrapper.positionIn(commonAncestorLocal, excludeClip)
                )
                // Each 32-bit integer half is converted to Float and stored as raw bits. Masking
                // the low half keeps a negative value from overwriting the high half.
                position = (offset.shr(32).toInt().toFloat().toRawBits().toLong() shl 32) or
                    (offset.and(0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
            } else {
                // If there is no common ancestor, go through both roots' positions,
                // then let the roots' parent coordinators resolve the rest.
                val otherRoot = ApiMapper.rootDelegate(otherWrapper)
                val excludeClip = !clipBounds
                // Both sides are brought to a common frame by adding each wrapper's position in
                // its root to that root's own position.
                val otherGlobal = IntOffsets.plus(
                    IntOffsets.plus(otherWrapper.positionIn(otherRoot, excludeClip), otherRoot.position),
                    OffsetRounding.round(relativeToSource)
                )
                val thisRoot = ApiMapper.rootDelegate(thisWrapper)
                val offset = IntOffsets.minus(
                    otherGlobal,
                    IntOffsets.plus(thisWrapper.positionIn(thisRoot, excludeClip), thisRoot.position)
                )
                val high = offset.shr(32).toInt().toFloat().toRawBits().toLong()
                val thisGlobal =
                    (offset.and(0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
                // The !! requires both roots' coordinators to have a non-null q, and throws
                // NullPointerException otherwise.
                val thisRootParent = thisRoot.coordinator.q!!
                val otherRootParent = otherRoot.coordinator.q!!
                position = thisRootParent.o(otherRootParent, thisGlobal, clipBounds)
            }
            return position
        }
        // If it is not a WrappedLayoutCoordinates, measure against the root wrapper and
        // let the root's coordinator resolve the source.
        val rootWrapper = ApiMapper.rootDelegate(thisWrapper)
        // This branch measures against the root wrapper's coordinates first. It then subtracts the
        // root's integer position, converted to float form the same way as above.
        val offset = localPositionOf(rootWrapper.coordinates, relativeToSource, clipBounds)
        val rootPosition = rootWrapper.position
        val high = rootPosition.shr(32).toInt().toFloat().toRawBits().toLong()
        val localOffset = OffsetMath.minus(
            offset,
            (rootPosition.and(0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        )
        val rootCoordinator = rootWrapper.coordinator
        // The same attachment check is applied to the root's coordinator before it is used.
        if (!rootCoordinator.l0().m) {
            LayoutErrors.layoutNodeBug("LayoutCoordinate operations are only valid when isAttached is true")
        }
        rootCoordinator.v0()
        val parent = rootCoordinator.q
        // When the root coordinator has no q, the root coordinator itself resolves the source
        // position at offset zero.
        return OffsetMath.plus(localOffset, (parent ?: rootCoordinator).o(sourceCoordinates, 0L, clipBounds))
    }

    override fun localPositionOf(
        sourceCoordinates: LayoutCoordinates,
        relativeToSource: Long
    ): Long {
        // Clipping defaults to true when the caller does not choose.
        return localPositionOf(sourceCoordinates, relativeToSource, true)
    }

    override fun rootToLocal(relativeToRoot: Long): Long {
        // Mirrors localToRoot: the same origin is added before the coordinator receives the
        // offset.
        return delegate.coordinator.e(
            OffsetMath.plus(
                relativeToRoot,
                calculateOriginInAncestor()
            )
        )
    }

    override fun localBoundingBoxOf(
        sourceCoordinates: LayoutCoordinates,
        clipBounds: Boolean
    ): Rect {
        return delegate.coordinator.f(sourceCoordinates, clipBounds)
    }

    /**
     * This wrapper's position relative to the root wrapper, minus its coordinator's position
     * relative to the root wrapper's coordinator.
     */
    fun calculateOriginInAncestor(): Long {
        val thisWrapper = delegate
        val rootWrapper = ApiMapper.rootDelegate(thisWrapper)
        // Computes where the root wrapper's (0, 0) lies in this wrapper's space, with clipping on.
        val origin = localPositionOf(rootWrapper.coordinates, 0L, true)
        val rootCoordinator = rootWrapper.coordinator
        // The origin is reduced by the coordinator's own result against the root coordinator at
        // offset zero, leaving only the part that comes from the wrapper.
        return OffsetMath.minus(
            origin,
            thisWrapper.coordinator.o(rootCoordinator, 0L, true)
        )
    }
}
