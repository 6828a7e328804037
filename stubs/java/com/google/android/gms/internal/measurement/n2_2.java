// Stand-in for an obfuscated static-helper holder (R8-merged): AndroidX Preconditions checks.
package com.google.android.gms.internal.measurement;

public final class n2_2 {
    private n2_2() {
    }

    /** Preconditions.checkArgument. */
    public static void d(boolean expression, Object message) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(message));
    }

    /** Preconditions.checkArgumentNonnegative. */
    public static int f(int value) {
        if (value < 0) throw new IllegalArgumentException();
        return value;
    }

    /** Preconditions.checkState. */
    public static void h(boolean expression, Object message) {
        if (!expression) throw new IllegalStateException(String.valueOf(message));
    }
}
