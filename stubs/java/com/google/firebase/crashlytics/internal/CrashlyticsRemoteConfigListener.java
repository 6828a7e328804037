// Stand-in for Firebase Crashlytics' CrashlyticsRemoteConfigListener (not served), from its callers in CallbackDispatcher.kt.
package com.google.firebase.crashlytics.internal;

/** Listens for Remote Config rollouts. */
public class CrashlyticsRemoteConfigListener {
}
