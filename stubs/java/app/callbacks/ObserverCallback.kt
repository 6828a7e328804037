// Stands in for CameraX's Observable.Observer under the renamed name app.callbacks.ObserverCallback:
// told each new value of the observable it was registered with.
package app.callbacks

import app.observable.Observer

/** An observer told each new value. */
interface ObserverCallback : Observer {
    fun onUpdate(value: Any?)
}
