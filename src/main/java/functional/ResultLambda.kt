/*
 * A one-argument function whose kind picks its behaviour. Kind 0 casts its argument to List and
 * returns UnitValue.INSTANCE. Any other kind casts it to LambdaArgument, then throws
 * NullPointerException.
 */
package functional

import core.UnitValue
import functions.OneArgFunction
import kotlin.jvm.internal.Lambda

class ResultLambda(arity: Int, val kind: Int) : Lambda<Any>(arity),
    OneArgFunction {

    override fun invoke(source: Any?): Any = when (kind) {
        0 -> {
            val list = source as List<*>

            UnitValue.INSTANCE
        }
        else -> {
            val key = source as LambdaArgument
            throw NullPointerException()
        }
    }

    companion object {
        val listInstance = ResultLambda(1, 0)
        val throwingInstance = ResultLambda(1, 1)
    }
}
