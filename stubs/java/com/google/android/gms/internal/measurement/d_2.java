// Stand-in for Play measurement's array value (zzae, obfuscated), from its callers in CompatUtils.kt.
package com.google.android.gms.internal.measurement;

import java.util.SortedMap;
import java.util.TreeMap;

public final class d_2 implements n {
    private final SortedMap<Integer, n> elements = new TreeMap<>();

    /** The length: one past the highest index set. */
    public int o() {
        return elements.isEmpty() ? 0 : elements.lastKey() + 1;
    }

    /** Sets the element at an index; null clears it. */
    public void q(int index, n value) {
        if (index < 0) throw new IndexOutOfBoundsException("Out of bounds index: " + index);
        if (value == null) {
            elements.remove(index);
        } else {
            elements.put(index, value);
        }
    }
}
