// Stand-in for Play services' TaskExecutors (renamed l4.k_2, not served), from its callers in com/mirofen/utils/LocationRequestFunction.kt.
package l4;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class k_2 {
    private k_2() {
    }

    /** MAIN_THREAD: runs listeners on the main looper. */
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
