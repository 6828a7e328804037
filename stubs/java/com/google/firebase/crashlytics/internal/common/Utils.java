// Stand-in for Firebase Crashlytics' common.Utils (not served; the continuation of awaitEvenIfOnMainThread R8-renamed
// a), from its callers in CallbackDispatcher.kt.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.CountDownLatch;

import tasks.PendingTask;

public final class Utils {
    /** Releases the thread waiting on the latch once the task completes. */
    public static Object a(CountDownLatch latch, PendingTask task) {
        latch.countDown();
        return null;
    }
}
