// Stand-in for Sentry's version detector under its obfuscated name (e = checkForMixedVersions), from its callers in TypedWrapper.java (a supertype DispatchRunnable2.kt needs).
package io.sentry;

/** Checks the Sentry packages for mixed versions. */
public interface k0_2 {
    boolean e();
}
