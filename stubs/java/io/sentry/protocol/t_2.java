// Stand-in for Sentry's SentryPackage (R8-renamed), from its callers in TypedWrapper.java.
package io.sentry.protocol;

/** A package name and its version. */
public final class t_2 {
    public final String name;
    public final String version;

    public t_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
