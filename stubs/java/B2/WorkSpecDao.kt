// Stand-in for WorkManager's generated WorkSpecDao_Impl (obfuscated members), from its callers in app/tasks2/RetryAction.kt.
package B2

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** The work-spec DAO: [a] its database, [m] its reset-scheduled-state statement. */
class WorkSpecDao(@JvmField val a: RoomDatabase, @JvmField val m: SharedSQLiteStatement)
