// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy (not served; its whenAvailable lambda
// R8-renamed b), from its callers in CallbackDispatcher.kt.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

/** Holds the native crash component once its provider becomes available. */
public final class CrashlyticsNativeComponentDeferredProxy {
    /** The component, null until available. */
    public Object component;

    /** Keeps the component the provider gives. */
    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider<Object> provider) {
        proxy.component = provider.get();
    }
}
