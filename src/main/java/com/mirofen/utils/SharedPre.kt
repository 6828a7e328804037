package com.mirofen.utils

import android.content.Context
import io.sentry.internal.debugmeta.c_2

/** The loading dialog is [c_2] in mode 7. */
typealias LoadingDialog = c_2

/** The loading dialog: [c_2] in mode 7. */
fun LoadingDialog(context: Context): c_2 = c_2(context, 7)

/** The preferences: [c_2] in mode 8. */
fun SharedPre(context: Context): c_2 = c_2(context, 8)
