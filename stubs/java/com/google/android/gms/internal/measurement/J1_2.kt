// Stands in for merged static helpers under a Play services name; d(a, b) is kotlin's coerceAtMost,
// b(statement, args) androidx.sqlite's SimpleSQLiteQuery.bind.
package com.google.android.gms.internal.measurement

/** Static helpers. */
object J1_2 {
    /** The smaller of [value] and [max]. */
    @JvmStatic
    fun d(value: Long, max: Long): Long = if (value > max) max else value

    /** Binds [bindArgs] to [statement] by their types (1-based), as SimpleSQLiteQuery.bind does. */
    @JvmStatic
    fun b(statement: app.sqlite.SqlStatement, bindArgs: Array<Any?>?) {
        bindArgs?.forEachIndexed { i, arg ->
            val index = i + 1
            when (arg) {
                null -> statement.bindNull(index)
                is ByteArray -> statement.bindBlob(index, arg)
                is Float -> statement.bindDouble(index, arg.toDouble())
                is Double -> statement.bindDouble(index, arg)
                is Long -> statement.bindLong(index, arg)
                is Int -> statement.bindLong(index, arg.toLong())
                is Short -> statement.bindLong(index, arg.toLong())
                is Byte -> statement.bindLong(index, arg.toLong())
                is String -> statement.bindString(index, arg)
                is Boolean -> statement.bindLong(index, if (arg) 1 else 0)
                else -> throw IllegalArgumentException("Cannot bind $arg at index $index")
            }
        }
    }

    /** HintUtils.createWithTypeCheckHint(typeCheckHint). */
    @JvmStatic
    fun l(typeCheckHint: Any): io.sentry.Hint = io.sentry.util.HintUtils.createWithTypeCheckHint(typeCheckHint)
}
