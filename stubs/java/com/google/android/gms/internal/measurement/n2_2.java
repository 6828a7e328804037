// Stand-in for an R8-merged static helper class (Play services' name, obfuscated members): h is
// Preconditions.checkState, x is kotlin's iterator over a sequence block.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;

public final class n2_2 {
    private n2_2() {
    }

    public static void h(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static Iterator<?> x(Object block) {
        return ((Iterable<?>) block).iterator();
    }
}
