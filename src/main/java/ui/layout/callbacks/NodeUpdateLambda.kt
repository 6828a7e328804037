/*
 * Places one fixed LayoutItem inside the NodeScope it receives. Kind 0 goes through
 * NodeScope.placeItem, and any other kind goes through placeAt at offset (0, 0).
 */
package ui.layout.callbacks

import functions.OneArgFunction
import kotlin.jvm.internal.Lambda

class NodeUpdateLambda(
    val target: LayoutItem,
    val kind: Int
) : Lambda<Any?>(1), OneArgFunction {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            NodeScope.placeItem(p1 as NodeScope, target)
            Unit
        }
        else -> {
            NodeScope.placeAt(p1 as NodeScope, target, 0, 0)
            Unit
        }
    }
}
