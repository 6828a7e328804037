// Stand-in for Firebase Installations' FirebaseInstallations (not served), from its callers in app/tasks3/DispatchRunnable.kt.
package com.google.firebase.installations;

/** The Firebase installation of the app. */
public class FirebaseInstallations {
    /** doRegistration (obfuscated d): there is no Firebase server behind this stand-in, so nothing is registered. */
    public static void d(FirebaseInstallations installations) {
    }
}
