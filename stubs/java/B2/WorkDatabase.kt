// Stand-in for WorkManager's WorkDatabase (obfuscated members), from its callers in app/tasks2/RetryAction.kt.
package B2

import androidx.room.RoomDatabase

/** WorkManager's Room database; [f] is its workSpecDao(). */
abstract class WorkDatabase : RoomDatabase() {
    abstract fun f(): WorkSpecDao
}
