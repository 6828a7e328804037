// Stand-in for Firebase Crashlytics' SessionReportingCoordinator (not served; onReportSendComplete R8-renamed b),
// from its callers in CallbackDispatcher.kt.
package com.google.firebase.crashlytics.internal.common;

import tasks.PendingTask;

public final class SessionReportingCoordinator {
    /** Whether the report was sent: true when the send task succeeded. */
    public static Object b(SessionReportingCoordinator coordinator, PendingTask task) {
        return task.isSuccessful();
    }
}
