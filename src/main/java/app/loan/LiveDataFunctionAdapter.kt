/*
 * Wraps a function so it can be registered as a LiveData Observer, and forwards each onChanged
 * value to it. The constructor used sets kind. Three overloads take a LambdaDispatcher and differ
 * only in an unused second parameter, while the fourth takes a StatementResponseCallback. Equality
 * and hashing follow the wrapped function, so two adapters around the same function count as one
 * observer.
 */
package app.loan

import androidx.lifecycle.Observer
import app.collections.LambdaDispatcher
import kotlin.jvm.internal.FunctionAdapter

class LiveDataFunctionAdapter : Observer<Any?>, FunctionAdapter {

    // Selects which constructor built this adapter and so which function type is wrapped.
    val kind: Int
    val function: (Any?) -> Any?

    constructor(function: LambdaDispatcher) {
        this.kind = 0
        this.function = function
    }

    constructor(function: LambdaDispatcher, b1: Byte) {
        this.kind = 1
        this.function = function
    }

    constructor(function: LambdaDispatcher, c: Char) {
        this.kind = 2
        this.function = function
    }

    constructor(function: StatementResponseCallback) {
        this.kind = 3
        this.function = function
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            // Kinds 0 to 2 behave the same, and only the other kind casts to
            // StatementResponseCallback.
            0 -> (function as LambdaDispatcher).invoke(value)
            1 -> (function as LambdaDispatcher).invoke(value)
            2 -> (function as LambdaDispatcher).invoke(value)
            else -> (function as StatementResponseCallback).invoke(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // Compares against the other object's delegate. Any Observer that is also a
            // FunctionAdapter around the same function is therefore equal, whatever its kind.
            0 -> other is Observer<*> && other is FunctionAdapter &&
                    function == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter &&
                    function == other.getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter &&
                    function == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter &&
                    function == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> function as LambdaDispatcher
            1 -> function as LambdaDispatcher
            2 -> function as LambdaDispatcher
            else -> function as StatementResponseCallback
        }
    }

    override fun hashCode(): Int {
        // Hashes the function alone, which matches equals, so equal adapters share a hash code.
        return function.hashCode()
    }
}
