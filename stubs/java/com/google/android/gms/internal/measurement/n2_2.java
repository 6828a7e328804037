// Stand-in for an obfuscated static-helper holder (R8-merged): AndroidX Preconditions checks, and
// kotlin's iterator over a sequence block (x).
package com.google.android.gms.internal.measurement;

import java.util.Iterator;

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

    /** kotlin.sequences iterator(block): the block here is iterable. */
    public static Iterator<?> x(Object block) {
        // Unlike kotlin's iterator builder, which runs a suspend block, this needs an Iterable.
        return ((Iterable<?>) block).iterator();
    }

    /** Preconditions.checkNotNull: gives the reference back. */
    public static <T> T g(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    /** Tracing's section label: the label cut to the 127 characters a trace section may have. */
    public static String R(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
