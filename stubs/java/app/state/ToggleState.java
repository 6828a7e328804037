// Stand-in for a library switch (renamed app.state.ToggleState; its library is not identified), from its callers in app/callbacks/DeferredRunnable.kt.
package app.state;

/** Chooses which of two runnables runs (DeferredRunnable kind 10). */
public class ToggleState {
    public boolean enabled;
}
