// Stand-in for a Sentry singleton under its obfuscated name (X = the instance), from its callers in CameraWrapper.kt.
package io.sentry;

/** The one instance, X. */
public final class I0_2 {
    public static final I0_2 X = new I0_2();

    private I0_2() {
    }
}
