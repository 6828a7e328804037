// Stand-in for Play services' PackageManagerWrapper (R8-renamed), from its callers in TypedWrapper.java.
package packages;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Looks packages up in the package manager. */
public class PackageLookup {
    private final PackageManager packageManager;

    public PackageLookup(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /** The installed package's info (PackageManager.getPackageInfo with the flags first). */
    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, flags);
    }
}
