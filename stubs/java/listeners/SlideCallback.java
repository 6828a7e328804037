// Stand-in for a library slide/state callback (R8-renamed), from its callers in TypedWrapper.java.
package listeners;

public interface SlideCallback {
    void onSlide(int position, float offset);

    void onStateChanged(int state);
}
