package io.sentry.internal.debugmeta

import android.content.Context

/** The loading dialog (mode 7) and the preferences (mode 8) are modes of [c_2]. */
typealias LoadingDialog = c_2

/** The preferences and dynamic content of [c_2] mode 8. */
typealias SessionManager = c_2

/** The loading dialog: [c_2] in mode 7. */
fun LoadingDialog(context: Context): c_2 = c_2(context, 7)

/** The preferences and dynamic content: [c_2] in mode 8. */
fun SessionManager(context: Context): c_2 = c_2(context, 8)
