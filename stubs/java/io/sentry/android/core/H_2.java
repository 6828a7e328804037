// Stand-in for Sentry's EmptySecureContentProvider (R8-renamed), from its callers in CameraWrapper.kt.
package io.sentry.android.core;

import android.content.ContentProvider;

/** A Sentry content provider; its caller's package is checked before a Uri grant. */
public abstract class H_2 extends ContentProvider {
}
