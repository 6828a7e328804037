// Stand in for CameraX's Observable and its observer (LiveDataObservable's adapter), under the
// renamed names app.observable.Observable, Observer and ObserverAdapter. The adapter is the real
// LiveData observer: while active it hands each value on to its callback on its executor.
package app.observable

import app.callbacks.ObserverCallback
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** A value source observers register with. */
interface Observable {
    fun register(executor: Executor, callback: Observer)

    fun unregister(callback: Observer)
}

/** An observer of an [Observable]. */
interface Observer

/** Hands the LiveData's values to [observer] on [executor] while [active]. */
class ObserverAdapter(@JvmField val executor: Executor, @JvmField val observer: ObserverCallback) :
    androidx.lifecycle.Observer<Any?> {
    @JvmField
    val active = AtomicBoolean(true)

    override fun onChanged(value: Any?) {
        executor.execute {
            if (active.get()) observer.onUpdate(value)
        }
    }
}
