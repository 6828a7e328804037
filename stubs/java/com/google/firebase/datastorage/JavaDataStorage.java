// Stand-in for Firebase's JavaDataStorage (not served): the lambda that opens its preferences data
// store for a context (LambdaDispatcher kind 7). No Firebase storage runs here; there is none to open.
package com.google.firebase.datastorage;

import android.content.Context;

public final class JavaDataStorage {
    /** The data store of this storage for the context: none in the stand-in. */
    public static Object a(JavaDataStorage storage, Context context) {
        return null;
    }
}
