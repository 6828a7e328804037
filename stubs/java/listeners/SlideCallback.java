// Stand-in for an R8-renamed slide callback, from its callers in TypedWrapper.java (a supertype DispatchRunnable2.kt needs).
package listeners;

/** Told of a sliding view's state and offset. */
public interface SlideCallback {
    void onStateChanged(int state);

    void onSlide(int state, float offset);
}
