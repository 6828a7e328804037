// Stand-in for Play services' DynamiteModule.VersionPolicy (selects a module version).
package app.util;

import android.content.Context;

import common.AvailabilityResult;

public interface SdkVersionChecker {
    AvailabilityResult checkAvailability(Context context, String id, PermissionChecker checker);
}
