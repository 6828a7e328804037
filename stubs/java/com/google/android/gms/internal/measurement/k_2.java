// Stand-in for Play measurement's map value (zzam, obfuscated), from its callers in CompatUtils.kt.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class k_2 implements n {
    private final Map<String, n> values = new HashMap<>();

    /** Puts a value under a key. */
    public void i(String key, n value) {
        values.put(key, value);
    }
}
