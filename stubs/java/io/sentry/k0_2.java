// Stand-in for Sentry's IVersionDetector (R8-renamed; e = checkForMixedVersions), from its callers in TypedWrapper.java.
package io.sentry;

/** Tells whether Sentry packages of mixed versions are on the class path. */
public interface k0_2 {
    boolean e();
}
