// Stand-in for androidx.core's ContextCompat (R8-renamed o1.b_2), from its callers in com/mirofen/utils/LocationRequestFunction.kt.
package o1;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class b_2 {
    private b_2() {
    }

    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
