/*
 * Two shared instances are provided. Kind 0 casts its argument to LayerScope and every other kind
 * casts it to NodeScope, so an argument of the wrong type throws ClassCastException. Otherwise
 * each call returns Unit.
 */
package ui.layout.callbacks

import functions.OneArgFunction
import graphics.LayerScope
import kotlin.jvm.internal.Lambda

/**
 * Shared blocks that do nothing with their argument.
 */
class NodeCallbackLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), OneArgFunction {
    companion object {
        @JvmField
        val nodeScopeInstance = NodeCallbackLambda(1, 0)

        @JvmField
        val layoutNodeInstance = NodeCallbackLambda(1, 1)
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as LayerScope
            Unit
        }
        else -> {
            p1 as NodeScope
            Unit
        }
    }
}
