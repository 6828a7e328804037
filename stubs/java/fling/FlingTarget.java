// Stand-in for RecyclerView's DifferentialMotionFlingTarget (R8-renamed), from its callers in TypedWrapper.java (a supertype DispatchRunnable2.kt needs).
package fling;

/** A view that motion events fling. */
public interface FlingTarget {
    boolean fling(float velocity);

    float getScrollOffset();

    void stopScroll();
}
