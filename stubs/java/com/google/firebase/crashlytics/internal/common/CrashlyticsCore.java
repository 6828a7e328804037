// Stand-in for Firebase Crashlytics' CrashlyticsCore (not served; R8 made logException's posted body the static i),
// from its callers in app/callbacks/DeferredRunnable.kt. Crashlytics is a service that is not rebuilt: a
// non-fatal exception is written to the log only, as FirebaseCrashlytics' stand-in does.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import java.util.Map;

/** Records non-fatal exceptions (to the log). */
public class CrashlyticsCore {
    /** writeNonFatalException: [throwable] with its custom keys, to the log. */
    public static void i(CrashlyticsCore core, Throwable throwable, Map<String, String> customKeys) {
        Log.w("FirebaseCrashlytics", "non-fatal exception " + customKeys, throwable);
    }
}
