/*
 * Stand-in for S1_2, a holder of static methods that R8 merged from several libraries and that the code names
 * in the Play services package (obfuscated; not served). Members by caller:
 * - h(): the payment kit's loader drawable (app.payment.LoaderDialogHelper).
 */
package com.google.android.gms.internal.measurement;

import progress.LoaderDrawable;

public final class S1_2 {
    private S1_2() {
    }

    public static LoaderDrawable h() {
        return new LoaderDrawable();
    }

    /** TypefaceCompatUtil.mmap(context, null, uri): the font file at the uri mapped, or null. */
    public static java.nio.ByteBuffer u(android.content.Context context, android.net.Uri uri) {
        return androidx.core.graphics.TypefaceCompatUtil.mmap(context, null, uri);
    }

    /** Sentry replay's View.phoneWindow: the window of the view's root decor view, or null. */
    public static android.view.Window o(android.view.View view) {
        try {
            android.view.View root = view.getRootView();
            // Older Android DecorView names are not tried, unlike Sentry, so those give null.
            Class<?> decorView = Class.forName("com.android.internal.policy.DecorView");
            if (!decorView.isInstance(root)) return null;
            java.lang.reflect.Field window = decorView.getDeclaredField("mWindow");
            window.setAccessible(true);
            return (android.view.Window) window.get(root);
        } catch (Throwable e) {
            return null;
        }
    }
}
