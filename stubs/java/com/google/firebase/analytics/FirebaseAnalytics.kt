// Stands in for Firebase Analytics (not served): the members the code calls. Analytics is a service
// that is not rebuilt; a logged event is written to the log only.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

/** Logs analytics events (to the log). */
class FirebaseAnalytics internal constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalytics", "logEvent $name $params")
    }

    fun setUserId(id: String?) {
        Log.d("FirebaseAnalytics", "setUserId $id")
    }

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}
