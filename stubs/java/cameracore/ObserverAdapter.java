// Stand-in for CameraX's LiveDataObservable.LiveDataObserverAdapter (R8-renamed), from its callers in DispatchRunnable2.kt.
package cameracore;

import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/** Passes a LiveData's values on to an observable's observer while active. */
public class ObserverAdapter implements Observer<Object> {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final ValueObserver observer;

    public ObserverAdapter(ValueObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        // Runs inline; CameraX posts through an executor.
        if (active.get()) {
            observer.onUpdate(value);
        }
    }

    /** Observable.Observer: told of each new value. */
    public interface ValueObserver {
        void onUpdate(Object value);
    }
}
