// Stand-in for androidx.core's ContextCompat helpers (R8-renamed), from its callers in TypedWrapper.java.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

public final class ContextColorCompat {
    private ContextColorCompat() {
    }

    /** The executor that runs on the context's main thread. */
    public static Executor mainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
