// Stand-in for an R8-renamed library interface TypedWrapper implements (asSelf), from its callers in TypedWrapper.java (a supertype DispatchRunnable2.kt needs).
package providers;

/** Gives itself. */
public interface SelfProvider {
    Object asSelf();
}
