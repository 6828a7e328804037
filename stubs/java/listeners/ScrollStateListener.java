// Stand-in for an R8-renamed scroll state listener, from its callers in TypedWrapper.java (a supertype DispatchRunnable2.kt needs).
package listeners;

/** Told when the scroll state changes. */
public interface ScrollStateListener {
    void onScrollStateChanged(int state);
}
