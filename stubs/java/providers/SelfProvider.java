// Stand-in for a library callback that hands back its own instance (R8-renamed), from its callers in TypedWrapper.java.
package providers;

/** Gives this object back. */
public interface SelfProvider {
    Object asSelf();
}
