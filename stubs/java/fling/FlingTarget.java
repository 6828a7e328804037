// Stand-in for androidx.core's DifferentialMotionFlingTarget (R8-renamed), from its callers in TypedWrapper.java.
package fling;

/** A view that can be flung by motion events. */
public interface FlingTarget {
    boolean fling(float velocity);

    float getScrollOffset();

    void stopScroll();
}
