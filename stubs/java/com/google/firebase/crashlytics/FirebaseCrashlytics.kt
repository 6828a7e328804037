// Stands in for Firebase Crashlytics (not served): the members the code calls. Crashlytics is a
// service that is not rebuilt; a recorded exception is written to the log only.
package com.google.firebase.crashlytics

import android.util.Log

/** Records non-fatal exceptions (to the log). */
class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Log.w("FirebaseCrashlytics", "recordException", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance

        /** A failed task's exception, recorded as non-fatal. */
        @JvmStatic
        fun a(exception: Exception) = instance.recordException(exception)
    }
}
