// Stand-in for a library scroll-state callback (R8-renamed), from its callers in TypedWrapper.java.
package listeners;

public interface ScrollStateListener {
    void onScrollStateChanged(int state);
}
