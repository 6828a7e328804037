package com.google.firebase.crashlytics.internal.metadata;

/**
 * For X equal to 0, passes Y as a UserMetadata.SerializeableKeysMap to that class's static a. For
 * any other X, passes Y as a UserMetadata to UserMetadata.a.
 */
public final class b_2 implements Runnable {
    public final int X;
    public final Object Y;

    public b_2(int kind, Object target) {
        this.X = kind;
        this.Y = target;
    }

    @Override
    public final void run() {
        switch (X) {
            case 0:
                UserMetadata.SerializeableKeysMap.a((UserMetadata.SerializeableKeysMap) Y);
                return;
            default:
                UserMetadata.a((UserMetadata) Y);
                return;
        }
    }
}
