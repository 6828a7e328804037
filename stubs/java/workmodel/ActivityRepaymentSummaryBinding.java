// Stand-in for WorkManager's WorkSpecDao_Impl (R8-renamed under this name), from its callers in DispatchRunnable2.kt.
package workmodel;

import androidx.room.RoomDatabase;

/** The work spec DAO of a database. */
public class ActivityRepaymentSummaryBinding {
    /**
     * Unlike WorkSpecDao_Impl, no queries exist; only the database is kept.
     */
    public final RoomDatabase database;

    public ActivityRepaymentSummaryBinding(RoomDatabase database) {
        this.database = database;
    }
}
