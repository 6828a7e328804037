// Stand-in for Sentry's ManifestVersionReader (R8-renamed; c = the instance, d = its static lock, a = loaded,
// b = the instance lock), from its callers in TypedWrapper.java.
package io.sentry.internal;

/** Reads the SDK versions from the jar manifests once. */
public final class a_2 {
    public static volatile a_2 c;
    public static final io.sentry.util.a_2 d = new io.sentry.util.a_2();
    public volatile boolean a;
    public io.sentry.util.a_2 b;
}
