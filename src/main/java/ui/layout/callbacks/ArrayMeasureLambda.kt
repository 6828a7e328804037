/*
 * Adapts a two-argument call to ArrayMeasure.measure. The first argument is cast to NodeScope and
 * the second is a Number converted to Float. Kind 0 passes true as the flag and every other kind
 * passes false.
 */
package ui.layout.callbacks

import functions.Function2
import kotlin.jvm.internal.Lambda

class ArrayMeasureLambda(
    val functions: Array<MeasureItem?>,
    val kind: Int
) : Lambda<Any?>(2), Function2 {
    override fun invoke(scope: Any?, available: Any?): Any? {
        val constraints = (available as Number).toFloat()
        return when (kind) {
            0 -> ArrayMeasure.measure(
                scope as NodeScope,
                true,
                functions,
                constraints
            )
            else -> ArrayMeasure.measure(
                scope as NodeScope,
                false,
                functions,
                constraints
            )
        }
    }
}
