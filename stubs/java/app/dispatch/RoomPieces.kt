// Stand in for library classes R8 renamed into app.dispatch beside LoanStatementDetailsBinding:
// CameraX's scheduled-task handle (ScheduledTask), and Room's EntityInsertionAdapter and
// SharedSQLiteStatement of WorkManager's database (EntityInsertAdapter, SharedStatement), which
// hold the database and the query kind they were built for.
package app.dispatch

import androidx.room.RoomDatabase
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

/** A scheduled task: whether it was cancelled, and its future. */
class ScheduledTask(@JvmField val future: ScheduledFuture<*>) {
    @JvmField
    val cancelled = AtomicBoolean(false)
}

/** Inserts entities of one kind into [db]. */
class EntityInsertAdapter(@JvmField val db: RoomDatabase, @JvmField val kind: Int)

/** A statement of one kind, shared by the calls on [db]. */
class SharedStatement(@JvmField val db: RoomDatabase, @JvmField val kind: Int)
