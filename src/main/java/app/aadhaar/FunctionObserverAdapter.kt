/*
 * Adapts a Kotlin function into a lifecycle Observer whose equality and hash follow the wrapped
 * handler, so two adapters around the same handler compare equal whatever their kind.
 */
package app.aadhaar

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T>(val kind: Int, val handler: (T) -> Any?) : Observer<T>,
    FunctionAdapter {

    /**
     * The handler's return value is discarded.
     */
    override fun onChanged(o: T) {
        handler.invoke(o)
            }
    override fun equals(other: Any?): Boolean {
        val isObserver = other is Observer<*>

        var result = false

        // Anything that is not an Observer, or an Observer that is not a FunctionAdapter, compares
        // unequal.
        if (isObserver) {
            val otherAdapter = other is FunctionAdapter

            if (otherAdapter) {
                result = this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
            } else result = false
        }
        return result
    }

    override fun getFunctionDelegate(): Function<*> {
        return handler
    }

    override fun hashCode(): Int {
        return handler.hashCode()
    }
}
