// Stand-in for Firebase Crashlytics' RemoteConfigDeferredProxy (not served; its whenAvailable lambda R8-renamed
// a), from its callers in CallbackDispatcher.kt.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public final class RemoteConfigDeferredProxy {
    /** Would register the listener with Remote Config; the app has no Remote Config, so nothing is registered. */
    public static void a(CrashlyticsRemoteConfigListener listener, Provider<Object> provider) {
    }
}
