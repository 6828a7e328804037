// Stand-in for Play services' Wrappers.packageManager (R8-renamed), from its callers in TypedWrapper.java.
package util;

import android.content.Context;

import packages.PackageLookup;

public final class PackageManagers {
    private PackageManagers() {
    }

    /** The package manager of the context's app, or null when it has none. */
    public static PackageLookup of(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getPackageManager() == null ? null : new PackageLookup(app.getPackageManager());
    }
}
