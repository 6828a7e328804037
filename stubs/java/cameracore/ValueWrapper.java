// Stand-in for CameraX's LiveDataObservable.Result (R8-renamed), from its callers in DispatchRunnable2.kt.
package cameracore;

/** A value an observable delivers. */
public class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
