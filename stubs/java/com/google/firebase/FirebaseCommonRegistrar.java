// Stand-in for Firebase's FirebaseCommonRegistrar (not served): its version extractors, from their callers in MultiplexedCallback.kt.
package com.google.firebase;

import android.content.Context;
import android.os.Build;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** The installer package name, or empty. */
    public static String a(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    /** The min SDK version. */
    public static String b(Context context) {
        return String.valueOf(context.getApplicationInfo().minSdkVersion);
    }

    /** The target SDK version. */
    public static String c(Context context) {
        return String.valueOf(context.getApplicationInfo().targetSdkVersion);
    }

    /** The device model. */
    public static String d(Context context) {
        return Build.MODEL == null ? "" : Build.MODEL;
    }
}
