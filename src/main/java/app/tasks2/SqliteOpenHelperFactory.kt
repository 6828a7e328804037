/*
 * Builds the open helper for a database from a configuration, rejecting a missing callback or a
 * null or empty name. It then passes the helper from n2.j_2 through the library's h_2.f before
 * returning it.
 */
package app.tasks2

import android.content.Context

class SqliteOpenHelperFactory(val appContext: Context) : m2.e {
    override fun create(configuration: m2.d_2): m2.f_2 {
        val context = appContext

        val name = configuration.b
        val callback = configuration.c

        // Both checks run before anything is built.
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        // An empty name is rejected the same way as a null one.
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }

        return io.sentry.android.sqlite.h_2.f(
            n2.j_2(
                context,
                name,
                callback,
                true,
                true
            )
        )
    }
}
