// Stand-in for Room's QueryInterceptorDatabase (internal to the served Room, so Kotlin may not name it; R8 made
// its query-callback lambdas the statics E and n), from their callers in app/callbacks/DeferredRunnable.kt.
package androidx.room

/** A database that tells [queryCallback] of each query it runs. */
class QueryInterceptorDb(@JvmField val queryCallback: RoomDatabase.QueryCallback) {
    companion object {
        /** query(sql, bindArgs)'s callback: [sql] with its arguments. */
        @JvmStatic
        fun E(db: QueryInterceptorDb, sql: String, bindArgs: Array<Any?>) {
            // Runs inline here; Room posts it to an executor.
            db.queryCallback.onQuery(sql, bindArgs.toList())
        }

        /** execSQL(sql, bindArgs)'s callback: [sql] with the list of its arguments. */
        @JvmStatic
        fun n(db: QueryInterceptorDb, sql: String, bindArgs: MutableList<Any>) {
            db.queryCallback.onQuery(sql, bindArgs)
        }
    }
}
