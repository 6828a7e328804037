// Stand-in for Firebase Crashlytics' CrashlyticsReportPersistence (not served; its R8 lambda accessors c and d), from its callers in app/callbacks/SortComparator.kt.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public final class CrashlyticsReportPersistence {
    /** Event file names are "event" and a 10-digit counter, then the priority suffix. */
    private static final int EVENT_NAME_LENGTH = "event".length() + 10;

    private CrashlyticsReportPersistence() {
    }

    /** Oldest event file first: by name without the priority suffix. */
    public static int c(File f1, File f2) {
        return f1.getName().substring(0, EVENT_NAME_LENGTH).compareTo(f2.getName().substring(0, EVENT_NAME_LENGTH));
    }

    /** Latest session id first: by name, descending. */
    public static int d(File f1, File f2) {
        return f2.getName().compareTo(f1.getName());
    }
}
