// Stands in for firebase-analytics' Kotlin extension `Firebase.analytics` (not served).
package com.google.firebase.analytics

import com.google.firebase.Firebase

/** The analytics instance. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
