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
}
