// Stands in for com.google.firebase.Firebase (firebase-common's Kotlin entry object, not served).
package com.google.firebase

/** Receiver of the Firebase Kotlin extensions. */
object Firebase
