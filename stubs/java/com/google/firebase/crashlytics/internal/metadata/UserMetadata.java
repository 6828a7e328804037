// Stand-in for com.google.firebase.crashlytics.internal.metadata.UserMetadata (Firebase is not
// served): the two R8 lambda bodies that write user metadata to disk. Nothing is persisted here.
package com.google.firebase.crashlytics.internal.metadata;

public class UserMetadata {
    public static void a(UserMetadata metadata) {
    }

    public static class SerializeableKeysMap {
        public static void a(SerializeableKeysMap map) {
        }
    }
}
