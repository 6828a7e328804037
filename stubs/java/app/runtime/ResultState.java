// Stand-in for a library result (renamed app.runtime.ResultState; its library is not identified), from its callers in app/callbacks/DeferredRunnable.kt.
package app.runtime;

/** A result handed to a ResultCallback; no member of it is called. */
public class ResultState {
}
