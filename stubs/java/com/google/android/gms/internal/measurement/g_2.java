// Stand-in for Play measurement's number value (zzah, obfuscated), from its callers in CompatUtils.kt.
package com.google.android.gms.internal.measurement;

public final class g_2 implements n {
    private final Double value;

    public g_2(Double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
