// Stand-in for Firebase Crashlytics' CrashlyticsWorker (not served; its submit continuations R8-renamed d and e),
// from its callers in CallbackDispatcher.kt.
package com.google.firebase.crashlytics.internal.concurrency;

import tasks.ContinuationSource;
import tasks.PendingTask;

public final class CrashlyticsWorker {
    /** submit(Runnable): runs the work after the previous task; no result. */
    public static Object d(Runnable runnable, PendingTask previous) {
        runnable.run();
        return null;
    }

    /** submit(Callable): runs the work after the previous task and gives its result. */
    public static Object e(ContinuationSource source, PendingTask previous) throws Exception {
        return source.call();
    }
}
