// Stand-in for a library switch (renamed app.runtime.ExecutionState; its library is not identified), from its callers in app/callbacks/DeferredRunnable.kt.
package app.runtime;

/** Chooses which of two runnables runs (DeferredRunnable kind 8). */
public class ExecutionState {
    public boolean enabled;
}
