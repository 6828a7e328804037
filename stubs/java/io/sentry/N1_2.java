// Stand-in for Sentry's SentryIntegrationPackageStorage (R8-renamed; d = getInstance, b = addPackage,
// c = checkForMixedVersions), from its callers in TypedWrapper.java; it hands on to the served storage.
package io.sentry;

import io.sentry.protocol.SentryPackage;

public final class N1_2 {
    private static final N1_2 INSTANCE = new N1_2();

    private N1_2() {
    }

    public static N1_2 d() {
        return INSTANCE;
    }

    /** Records a package and its version. */
    public void b(String name, String version) {
        SentryIntegrationPackageStorage.getInstance().addPackage(name, version);
    }

    /** Logs and returns whether a recorded Sentry package's version differs from the core SDK's. */
    public boolean c(ILogger logger) {
        boolean mixed = false;
        for (SentryPackage pkg : SentryIntegrationPackageStorage.getInstance().getPackages()) {
            if (pkg.getName().startsWith("maven:io.sentry:") && !BuildConfig.VERSION_NAME.equalsIgnoreCase(pkg.getVersion())) {
                logger.log(SentryLevel.ERROR, "The Sentry SDK has been configured with mixed versions. Expected %s to match core SDK version %s but was %s",
                        pkg.getName(), BuildConfig.VERSION_NAME, pkg.getVersion());
                mixed = true;
            }
        }
        return mixed;
    }
}
