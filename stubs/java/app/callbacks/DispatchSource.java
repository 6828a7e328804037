// Stand-in for an R8-renamed library class, from its callers in DispatchRunnable.kt (its source; no member is called).
package app.callbacks;

/** Where a DispatchRunnable's task comes from. */
public class DispatchSource {
}
