// Stands in for the bind-argument list that Room's QueryInterceptorDatabase.execSQL hands its query callback
// (renamed app.sql.QueryCallback), from its callers in app/callbacks/DeferredRunnable.kt: the real list type.
package app.sql

typealias QueryCallback<T> = MutableList<T>
