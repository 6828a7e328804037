// Stand-in for Sentry's SentrySupportSQLiteOpenHelper (renamed io.sentry.android.sqlite.h_2), from its callers in app/tasks2/SqliteOpenHelperFactory.kt.
package io.sentry.android.sqlite;

public final class h_2 {
    private h_2() {
    }

    /** Sentry wraps the helper to record spans; with no spans recorded here, the helper is handed back as it is. */
    public static m2.f_2 f(m2.f_2 delegate) {
        return delegate;
    }
}
