// Stand in for androidx.sqlite's SupportSQLiteQuery and SupportSQLiteProgram under the renamed names
// app.sqlite.SqlQuery and SqlStatement, with the members as functions as the code overrides them.
package app.sqlite

/** A query: its SQL, how many arguments it binds, and the binding. */
interface SqlQuery {
    fun getSql(): String

    fun bindTo(statement: SqlStatement)

    fun getArgCount(): Int
}

/** A compiled statement the arguments are bound to (1-based). */
interface SqlStatement {
    fun bindNull(index: Int)

    fun bindLong(index: Int, value: Long)

    fun bindDouble(index: Int, value: Double)

    fun bindString(index: Int, value: String)

    fun bindBlob(index: Int, value: ByteArray)
}
