// Stands in for io.sentry.android.core.SentryLogcatAdapter under its obfuscated name and members:
// c = e, k = w, d = d. It hands on to the real adapter (logcat plus a Sentry breadcrumb).
package io.sentry.android.core

/** Logs through Sentry's logcat adapter. */
object u_2 {
    @JvmStatic
    fun c(tag: String?, message: String?) {
        SentryLogcatAdapter.e(tag, message ?: "")
    }

    @JvmStatic
    fun k(tag: String?, message: String?) {
        SentryLogcatAdapter.w(tag, message ?: "")
    }

    @JvmStatic
    fun d(tag: String?, message: String?, throwable: Throwable?) {
        SentryLogcatAdapter.d(tag, message ?: "", throwable)
    }

    /** SentryLogcatAdapter's breadcrumb for a log line (addAsBreadcrumb). */
    @JvmStatic
    fun a(tag: String?, level: io.sentry.SentryLevel, message: String?, throwable: Throwable?) {
        val breadcrumb = io.sentry.Breadcrumb()
        breadcrumb.category = "Logcat"
        breadcrumb.message = message
        breadcrumb.level = level
        if (tag != null) breadcrumb.setData("tag", tag)
        if (throwable?.message != null) breadcrumb.setData("throwable", throwable.message!!)
        io.sentry.Sentry.addBreadcrumb(breadcrumb)
    }
}
