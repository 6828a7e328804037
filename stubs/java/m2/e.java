// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (renamed m2.e), from its callers in app/tasks2/SqliteOpenHelperFactory.kt.
package m2;

public interface e {
    /** Builds an open helper for the configuration. */
    f_2 create(d_2 configuration);
}
