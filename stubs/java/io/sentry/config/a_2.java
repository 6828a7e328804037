// Stand-in for an obfuscated static-helper holder (R8-merged): Material's color-state-list lookup and Sentry's requireNonNull.
package io.sentry.config;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class a_2 {
    private a_2() {
    }

    /** MaterialResources.getColorStateList: the colour state list at an attribute index, or null. */
    public static ColorStateList j(Context context, TypedArray attributes, int index) {
        // The context is ignored here; Material resolves the resource id through
        // AppCompatResources first.
        return attributes.hasValue(index) ? attributes.getColorStateList(index) : null;
    }

    /** Objects.requireNonNull with a message. */
    public static <T> T s(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
