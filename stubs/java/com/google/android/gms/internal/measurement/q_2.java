// Stand-in for Play measurement's string value (zzat, obfuscated), from its callers in CompatUtils.kt.
package com.google.android.gms.internal.measurement;

public final class q_2 implements n {
    private final String value;

    public q_2(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
