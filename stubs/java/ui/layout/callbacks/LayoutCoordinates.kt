// Stand-in for Compose's LayoutCoordinates (androidx.compose.ui.layout; renamed, offsets as packed
// Longs).
package ui.layout.callbacks

import geometry.Rect

interface LayoutCoordinates {
    val size: Long
    val parentCoordinates: LayoutCoordinates?

    fun isAttached(): Boolean

    fun localToRoot(relativeToLocal: Long): Long

    fun rootToLocal(relativeToRoot: Long): Long

    fun localPositionOf(sourceCoordinates: LayoutCoordinates, relativeToSource: Long): Long

    fun localPositionOf(sourceCoordinates: LayoutCoordinates, relativeToSource: Long, clipBounds: Boolean): Long

    fun localBoundingBoxOf(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean): Rect
}
