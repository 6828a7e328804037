// Stand-in for Play services' DynamiteModule version lookups: no dynamite module is installed here, so each is 0.
package app.util;

import android.content.Context;

public final class PermissionStates {
    private PermissionStates() {
    }

    /** Local version of the module: none installed. */
    public static int check(Context context, String id) {
        return 0;
    }

    /** Remote version of the module: no Play services here. */
    public static int checkWithFlag(Context context, String id, boolean flag) {
        return 0;
    }
}
