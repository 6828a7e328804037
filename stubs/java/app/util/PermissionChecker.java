// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions (local and remote module versions).
package app.util;

import android.content.Context;

public interface PermissionChecker {
    int getPermissionState(Context context, String id);

    int getPermissionStateWithFlag(Context context, String id, boolean flag);
}
